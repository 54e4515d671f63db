/*
 * Lets the view keep horizontal drags and hand vertical drags to its parent. On each touch event
 * it compares the movement since the previous event on both axes. It then tells the parent whether
 * it may intercept before passing the event on to SwipeRecyclerView.
 */
package com.priroto.ldpt.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FixScrollerRecyclerView extends SwipeRecyclerView {

    /**
     * Coordinates of the previous event, in this view's own space.
     */
    private int lastXIntercepted;
    private int lastYIntercepted;

    public FixScrollerRecyclerView(Context context) {
        super(context);
    }

    public FixScrollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixScrollerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once, so the parent cannot take it before the direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);

                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from the down point. Example:
                // 12 px across and 5 px down keeps the parent out. Equal deltas fall to the else
                // branch, which lets the parent intercept.
                int deltaX = x - lastXIntercepted;
                int deltaY = y - lastYIntercepted;

                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            default:

                break;
        }

        // Updated for every action, including down, so the first move is measured from the
        // touch-down point.
        lastXIntercepted = x;
        lastYIntercepted = y;

        return super.dispatchTouchEvent(ev);
    }


}
