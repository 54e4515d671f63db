/*
 * Banner loader that builds each page as a RoundAngleImageView and loads the item's toString()
 * through GlideUtil. It passes either the resource given at construction or
 * R.mipmap.icon_bg_default as the third argument.
 */
package com.priroto.ldpt.view.widget.bannerImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.util.GlideUtil;
import com.youth.banner.loader.ImageLoader;

public class RoundImageLoader extends ImageLoader {
    private int corner = 10;

    /**
     * -1 means no resource was given, so displayImage falls back to R.mipmap.icon_bg_default.
     */
    private int resId = -1;

    public RoundImageLoader(int resId, int corner) {
        this.resId = resId;
        this.corner = corner;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        if (resId != -1) {
            GlideUtil.loadImage(imageView, path.toString(), resId);
        } else {
            GlideUtil.loadImage(imageView, path.toString(), R.mipmap.icon_bg_default);
        }

    }

    @Override
    public ImageView createImageView(Context context) {
        // Each page view is built with the corner value given to the constructor.
        return new RoundAngleImageView(context, corner);
    }

}
