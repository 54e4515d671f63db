/*
 * Banner loader that passes each item's toString() to GlideUtil.loadImage, with
 * R.mipmap.icon_bg_default as the third argument.
 */
package com.priroto.ldpt.view.widget;

import android.content.Context;
import android.widget.ImageView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.util.GlideUtil;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtil.loadImage(imageView, path.toString(), R.mipmap.icon_bg_default);
    }

}
