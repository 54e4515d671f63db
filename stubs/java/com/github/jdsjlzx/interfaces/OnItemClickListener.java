/*
 * Stand-in for the LRecyclerView library's com.github.jdsjlzx.interfaces.OnItemClickListener,
 * written for this project; not the library's code. See
 * com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    /** position 是被包装的 adapter 中的位置（不含刷新头）。 */
    void onItemClick(View view, int position);
}
