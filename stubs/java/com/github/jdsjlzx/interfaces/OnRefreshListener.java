/*
 * Stand-in for the LRecyclerView library's com.github.jdsjlzx.interfaces.OnRefreshListener, written for this
 * project; not the library's code. See com.github.jdsjlzx.recyclerview.LRecyclerView.
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    /** 下拉刷新时回调 */
    void onRefresh();
}
