/*
 * A linear layout manager whose only change is in onLayoutChildren. If the normal layout pass
 * throws IndexOutOfBoundsException, the exception is caught and its stack trace printed, so it
 * does not propagate. Any other exception still propagates.
 */
package com.priroto.ldpt.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager：数据源在刷新过程中被外部改动(列表项数量和通知不一致)时，
 * RecyclerView 布局会抛出 IndexOutOfBoundsException("Inconsistency detected")；
 * 这里捕获它，等下一次通知后重新布局。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
