package com.priroto.ldpt.base;

/**
 * Minimal view contract. Presenters report messages through showToast.
 */
public interface IView {



	/**
	 * 显示toast提示信息
	 * @param text
	 */
	void showToast(String text);
}
