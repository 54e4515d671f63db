/*
 * Stand-in for the LRecyclerView library's com.github.jdsjlzx.interfaces.OnLoadMoreListener, written for this
 * project; not the library's code. See com.github.jdsjlzx.recyclerview.LRecyclerView.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    /** 滑到底部加载更多时回调 */
    void onLoadMore();
}
