/*
 * A GridView that ignores the height limit from its parent. onMeasure passes a very large AT_MOST
 * height, so the grid measures tall enough for all its rows.
 */
package com.priroto.ldpt.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ListView/ScrollView 中的 GridView：高度按全部内容测量，不再自己滚动
 */
public class WrapHeightGridView extends GridView {

    public WrapHeightGridView(Context context) {
        super(context);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, so the size must fit in 30 bits;
        // shifting MAX_VALUE right by two is the largest size that does.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
