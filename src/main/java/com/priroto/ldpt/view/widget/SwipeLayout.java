/*
 * A swipe-to-reveal row built on ViewDragHelper: the first child sits just past the right edge and
 * the second fills the row. Either child can be dragged. clampViewPositionHorizontal keeps each
 * child in its track, and onViewPositionChanged moves the other child by the same dx so the two
 * stay joined. Every position change recomputes status from the front child's left edge and
 * reports transitions to the listener. open and close animate the front child with
 * smoothSlideViewTo and settleRunnable. onLayout re-places both children at the open or closed
 * spot according to status.
 */
package com.priroto.ldpt.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 侧滑菜单的列表行。
 * 布局中放两个子控件：第一个是菜单(如"删除")，第二个是内容(画在上层)。
 * 向左拖动内容露出右侧的菜单，松手后按位置和速度自动打开或关闭；open()/close() 以动画打开/关闭。
 * 状态变化通过 OnSwipeChangeListener 通知。
 */
public class SwipeLayout extends FrameLayout {

    /**
     * 关闭、打开、拖动中
     */
    public enum Status {
        Close, Open, Draging
    }

    private final ViewDragHelper mDragHelper;
    /**
     * Set only in onFinishInflate when there are at least two children; while these are null,
     * touch, layout, open and close fall back or return early.
     */
    private View mBackLayout;
    private View mFrontLayout;
    /**
     * 可拖动的距离，即菜单的宽度
     */
    private int mRange;
    /**
     * Taken in onSizeChanged along with mRange; the front child spans mWidth, and the back child
     * starts at mWidth when closed.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Written only by dispatchSwipeEvent; onLayout reads it to decide where the children go.
     */
    private Status status = Status.Close;
    private OnSwipeChangeListener swipeChangeListener;

    /**
     * 动画滑动：每一帧推进一次，直到停下
     */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            // continueSettling returns true while the slide is unfinished, so the runnable reposts
            // itself each frame. Each step moves the front child through the drag callback, which
            // updates status.
            if (mDragHelper.continueSettling(false)) {
                ViewCompat.postOnAnimation(SwipeLayout.this, this);
            }
        }
    };

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mCallback is declared further down, but field initializers run before this constructor
        // body, so it is already non-null here.
        mDragHelper = ViewDragHelper.create(this, 1.0f, mCallback);
    }

    public Status getStatus() {
        return status;
    }

    public void setSwipeChangeListener(OnSwipeChangeListener swipeChangeListener) {
        this.swipeChangeListener = swipeChangeListener;
    }

    private final ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mFrontLayout || child == mBackLayout;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mRange;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With mRange 200, a left of -250 becomes -200 and 30 becomes 0. With mWidth 1080, the
            // back child is held between 880 and 1080.
            if (child == mFrontLayout) {
                // 内容只能在 [-mRange, 0] 之间移动
                if (left > 0) {
                    return 0;
                } else if (left < -mRange) {
                    return -mRange;
                }
            } else if (child == mBackLayout) {
                // 菜单只能在 [mWidth - mRange, mWidth] 之间移动
                if (left > mWidth) {
                    return mWidth;
                } else if (left < mWidth - mRange) {
                    return mWidth - mRange;
                }
            }
            return left;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // 拖动其中一个时，另一个跟着移动同样的距离
            if (changedView == mFrontLayout) {
                // offsetLeftAndRight moves the other child without a relayout, keeping the back
                // child's left equal to the front child's right.
                mBackLayout.offsetLeftAndRight(dx);
            } else if (changedView == mBackLayout) {
                mFrontLayout.offsetLeftAndRight(dx);
            }
            dispatchSwipeEvent();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // 向左甩动，或者静止松手时已拖过一半，就打开；其余情况关闭
            if (xvel < 0 || (xvel == 0 && mFrontLayout.getLeft() < -mRange * 0.5f)) {
                open();
            } else {
                close();
            }
        }
    };

    /**
     * 根据内容的位置更新状态，并通知监听
     */
    private void dispatchSwipeEvent() {
        // onDraging fires on every position change, even when status stays the same.
        Status preStatus = status;
        status = updateStatus();
        // Status is updated before the null check, so getStatus stays correct without a listener.
        if (swipeChangeListener == null) {
            return;
        }
        swipeChangeListener.onDraging(this);
        if (preStatus != status) {
            if (status == Status.Close) {
                swipeChangeListener.onClose(this);
            } else if (status == Status.Open) {
                swipeChangeListener.onOpen(this);
            } else if (status == Status.Draging) {
                // Close to Draging reports onStartOpen and Open to Draging reports onStartClose; a
                // direct jump by open(false) or close(false) reports only onOpen or onClose.
                if (preStatus == Status.Close) {
                    swipeChangeListener.onStartOpen(this);
                } else if (preStatus == Status.Open) {
                    swipeChangeListener.onStartClose(this);
                }
            }
        }
    }

    private Status updateStatus() {
        int left = mFrontLayout.getLeft();
        // Exact comparisons: any position between 0 and -mRange counts as Draging.
        if (left == 0) {
            return Status.Close;
        } else if (left == -mRange) {
            return Status.Open;
        }
        return Status.Draging;
    }

    /**
     * 以动画关闭
     */
    public void close() {
        close(true);
    }

    public void close(boolean isSmooth) {
        if (mFrontLayout == null) {
            return;
        }
        if (isSmooth) {
            // smoothSlideViewTo returns false when the child is already at the target, so nothing
            // is posted and no event is sent.
            if (mDragHelper.smoothSlideViewTo(mFrontLayout, 0, 0)) {
                ViewCompat.postOnAnimation(this, settleRunnable);
            }
        } else {
            // Moving children with layout() bypasses the drag callback, so the status update and
            // events are dispatched by hand.
            layoutContent(false);
            dispatchSwipeEvent();
        }
    }

    /**
     * 以动画打开
     */
    public void open() {
        open(true);
    }

    public void open(boolean isSmooth) {
        if (mFrontLayout == null) {
            return;
        }
        if (isSmooth) {
            if (mDragHelper.smoothSlideViewTo(mFrontLayout, -mRange, 0)) {
                ViewCompat.postOnAnimation(this, settleRunnable);
            }
        } else {
            layoutContent(true);
            dispatchSwipeEvent();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mFrontLayout == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // ViewDragHelper lets taps through to the children until a horizontal move passes the
        // touch slop.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFrontLayout == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returns true so this view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mFrontLayout != null) {
            // Overrides FrameLayout's placement of the two children. Draging counts as not open,
            // so a relayout during a drag places the row closed.
            layoutContent(status == Status.Open);
        }
    }

    /**
     * 按打开/关闭摆放内容和菜单
     */
    private void layoutContent(boolean isOpen) {
        Rect frontRect = computeFrontRect(isOpen);
        mFrontLayout.layout(frontRect.left, frontRect.top, frontRect.right, frontRect.bottom);
        Rect backRect = computeBackRectViaFront(frontRect);
        mBackLayout.layout(backRect.left, backRect.top, backRect.right, backRect.bottom);
    }

    private Rect computeFrontRect(boolean isOpen) {
        int left = isOpen ? -mRange : 0;
        // Example with mWidth 1080 and mRange 200: open puts the front child at -200 to 880 and
        // the back child at 880 to 1080.
        return new Rect(left, 0, left + mWidth, mHeight);
    }

    private Rect computeBackRectViaFront(Rect frontRect) {
        int left = frontRect.right;
        return new Rect(left, 0, left + mRange, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        if (mBackLayout != null) {
            // mRange stays 0 until the back child has been measured with a width.
            mRange = mBackLayout.getMeasuredWidth();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children, both stay null and the view behaves like a plain
        // FrameLayout.
        if (getChildCount() >= 2) {
            mBackLayout = getChildAt(0);
            mFrontLayout = getChildAt(1);
        }
    }

    /**
     * 侧滑状态变化的回调
     */
    public interface OnSwipeChangeListener {
        void onDraging(SwipeLayout mSwipeLayout);

        void onOpen(SwipeLayout mSwipeLayout);

        void onClose(SwipeLayout mSwipeLayout);

        void onStartOpen(SwipeLayout mSwipeLayout);

        void onStartClose(SwipeLayout mSwipeLayout);
    }
}
