/*
 * Contract the base activity and fragment call when their view is destroyed.
 */
package com.priroto.ldpt.base;

public interface IPresenter {
	/**
	 * 当View销毁时，Presenter对view不再持有引用
	 */
	void onViewDestroy();
}
