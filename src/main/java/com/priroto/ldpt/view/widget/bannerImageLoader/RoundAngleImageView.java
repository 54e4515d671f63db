/*
 * An image view that centre-crops its image and clips drawing to a rounded rectangle the size of
 * the view. The radius is given in dp and converted to pixels once.
 */
package com.priroto.ldpt.view.widget.bannerImageLoader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 四个角为圆角的 ImageView(轮播图用)，corner 为圆角半径(dp)
 */
public class RoundAngleImageView extends ImageView {

    private final float corner;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundAngleImageView(Context context, int corner) {
        super(context);
        // For example, corner 8 at density 3.0 gives a 24 px radius.
        this.corner = corner * context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 先按圆角矩形裁剪画布，再画图片
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, corner, corner, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
