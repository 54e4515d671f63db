/*
 * Stand-in for the Banner 1.x library's com.youth.banner.listener.OnBannerListener, written for
 * this project; not the library's code. See com.youth.banner.Banner.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** 点击第 position 张图（从 0 起，对应 setImages 的列表） */
    void OnBannerClick(int position);
}
