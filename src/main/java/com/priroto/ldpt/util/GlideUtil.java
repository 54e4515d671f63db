/*
 * Wraps Glide loads into an ImageView. Options are a placeholder and error image, a fixed pixel
 * size, or a center crop with rounded corners.
 */
package com.priroto.ldpt.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide 加载图片的统一入口
 */
public class GlideUtil {

    /**
     * 加载网络图片
     */
    public static void loadImage(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, and into
        // cancels any earlier load into the same view.
        Glide.with(imageView)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载网络图片，加载中和加载失败时显示 resId
     */
    public static void loadImage(ImageView imageView, String url, int resId) {
        Glide.with(imageView)
                .load(url)
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }

    /**
     * 按指定宽高(像素)加载网络图片，加载中和加载失败时显示 resId
     */
    public static void loadImage(ImageView imageView, String url, int resId, int width, int height) {
        Glide.with(imageView)
                .load(url)
                .placeholder(resId)
                .error(resId)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 加载圆角图片，radius 为圆角大小(dp)
     */
    public static void loadRoundImage(Activity activity, ImageView imageView, String url, int radius) {
        // Converts dp to pixels, rounding to nearest: 8 dp at density 2.75 is 22 + 0.5, giving 22.
        int px = (int) (radius * activity.getResources().getDisplayMetrics().density + 0.5f);
        // Cropping comes before rounding, so the corners are cut on the final shape.
        // RoundedCorners needs a radius above 0, hence the floor of 1 when radius is 0.
        Glide.with(activity)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1)))
                .into(imageView);
    }
}
