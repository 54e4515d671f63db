/*
 * Stand-in for the Banner 1.x library's com.youth.banner.loader.ImageLoader, written for this
 * project; not the library's code. The banner asks it for one ImageView per page
 * (createImageView) and has it show that page's image (displayImage).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** 显示一张图；path 是 setImages 列表里的一项 */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** 每页所用的 ImageView；子类可换成别的 ImageView */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
