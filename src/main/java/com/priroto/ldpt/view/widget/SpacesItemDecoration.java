/*
 * Adds space pixels below every item, the last one included, by setting only the bottom of the
 * offsets; the value is raw pixels, not dp.
 */
package com.priroto.ldpt.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表项之间的间距：每一项下方留出 space 像素
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
