/*
 * Stand-in for the LRecyclerView library's com.github.jdsjlzx.recyclerview.LRecyclerView, written
 * for this project; not the library's code. A RecyclerView with pull-to-refresh and load-more:
 * - dragging down while the list is at its top pulls out a header row; released beyond its full
 *   height it calls the OnRefreshListener and stays open until refreshComplete(n);
 * - when a scroll comes to rest with the last row in view, it calls the OnLoadMoreListener and
 *   shows "正在加载..." until refreshComplete(n) or setNoMore(..) answers;
 * - setNoMore(true) shows "没有更多了" and stops load-more until setNoMore(false).
 * Header and footer reach the list through an LRecyclerViewAdapter given to setAdapter.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    /** 手指移动距离与刷新头拉出距离之比 */
    private static final float DRAG_RATE = 2.0f;

    private boolean mPullRefreshEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final RefreshHeader mRefreshHeader;
    private final LoadMoreFooter mLoadMoreFooter;
    private float mLastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mLoadMoreFooter = new LoadMoreFooter(context);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(mRefreshHeader);
            ((LRecyclerViewAdapter) adapter).setLoadMoreFooter(mLoadMoreFooter);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Opens the header in its refreshing state and, if a refresh listener is set, calls it.
     * Without a listener only the header shows, until refreshComplete.
     */
    public void forceToRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mRefreshHeader.showRefreshing();
        if (getLayoutManager() != null) {
            scrollToPosition(0);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * Ends the refresh or the load-more in progress. pageSize is the number of rows the request
     * brought; whether more can come is the caller's to say through setNoMore.
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.reset();
        }
        if (mLoadingMore) {
            mLoadingMore = false;
            mLoadMoreFooter.setState(mNoMore ? LoadMoreFooter.NO_MORE : LoadMoreFooter.HIDDEN);
        }
    }

    /**
     * true: everything is loaded, the footer says so and load-more stops; false: load-more works
     * again. Either way a load-more in progress is over.
     */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingMore = false;
        mLoadMoreFooter.setState(noMore ? LoadMoreFooter.NO_MORE : LoadMoreFooter.HIDDEN);
    }

    private boolean canPullRefresh() {
        return mPullRefreshEnabled && mRefreshListener != null && !mRefreshing;
    }

    /** 列表是否在最顶上：刷新头已拉出，或第一行数据的上沿没有越过列表的上沿 */
    private boolean isOnTop() {
        if (mRefreshHeader.getVisibleHeight() > 0) {
            return true;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        View firstRow = layoutManager.findViewByPosition(1);
        if (firstRow == null) {
            // 没有数据行（只有刷新头和尾部），或第一行已滚出
            return layoutManager.getItemCount() <= 2;
        }
        return layoutManager.getDecoratedTop(firstRow) >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (e.getRawY() - mLastY) / DRAG_RATE;
                mLastY = e.getRawY();
                // 列表在顶部时向下拖：拉出刷新头，不滚动列表
                if (canPullRefresh() && isOnTop()) {
                    if (mRefreshHeader.getParent() == null) {
                        // 回到顶部时高度为 0 的刷新头可能没被排上，先让列表从第 0 行排起
                        scrollToPosition(0);
                    }
                    mRefreshHeader.onMove(dy);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (canPullRefresh() && mRefreshHeader.getVisibleHeight() > 0) {
                    if (mRefreshHeader.release()) {
                        mRefreshing = true;
                        mRefreshListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null
                || mLoadingMore || mRefreshing || mNoMore) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (!(adapter instanceof LRecyclerViewAdapter) || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LRecyclerViewAdapter lAdapter = (LRecyclerViewAdapter) adapter;
        if (lAdapter.getInnerItemCount() == 0) {
            return;
        }
        int lastContent = lAdapter.getHeaderCount() + lAdapter.getInnerItemCount() - 1;
        if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= lastContent) {
            mLoadingMore = true;
            mLoadMoreFooter.setState(LoadMoreFooter.LOADING);
            mLoadMoreListener.onLoadMore();
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** 下拉刷新头：高度随手指变化 */
    static class RefreshHeader extends TextView {
        private final int mFullHeight;
        private int mVisibleHeight;

        RefreshHeader(Context context) {
            super(context);
            mFullHeight = dp(context, 50);
            setGravity(Gravity.CENTER);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            return mVisibleHeight;
        }

        void onMove(float dy) {
            if (mVisibleHeight > 0 || dy > 0) {
                setVisibleHeight(Math.max(0, mVisibleHeight + (int) dy));
                setText(mVisibleHeight > mFullHeight ? "释放立即刷新" : "下拉刷新");
            }
        }

        /** 松手：拉过整个头的高度则进入刷新并返回 true，否则收起 */
        boolean release() {
            if (mVisibleHeight > mFullHeight) {
                showRefreshing();
                return true;
            }
            reset();
            return false;
        }

        void showRefreshing() {
            setText("正在刷新...");
            setVisibleHeight(mFullHeight);
        }

        void reset() {
            setVisibleHeight(0);
        }

        private void setVisibleHeight(int height) {
            mVisibleHeight = height;
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /** 加载更多的尾部 */
    static class LoadMoreFooter extends TextView {
        static final int HIDDEN = 0;
        static final int LOADING = 1;
        static final int NO_MORE = 2;

        LoadMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = dp(context, 12);
            setPadding(0, padding, 0, padding);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        void setState(int state) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (state == HIDDEN) {
                lp.height = 0;
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setText(state == LOADING ? "正在加载..." : "没有更多了");
            }
            setLayoutParams(lp);
        }
    }
}
