/*
 * Stand-in for the GridViewPager library's net.masonliu.gridviewpager.GridViewPagerDataAdapter,
 * written for this project; not the library's code. Holds the whole item list and the grid size
 * (rows x columns per page); the subclass gives the adapter of each page's grid and handles taps.
 * See GridViewPager.
 */
package net.masonliu.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GridViewPagerDataAdapter<T> {

    final List<T> list;
    final int rowCount;
    final int columnCount;

    public GridViewPagerDataAdapter(List<T> list, int rowCount, int columnCount) {
        this.list = list;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /**
     * @param currentList the items of page `position`, in list order
     * @param position    the page
     */
    public abstract BaseAdapter getGridViewAdapter(List<T> currentList, int position);

    /**
     * A tap on an item: position is its place within page `page` (the item is
     * list.get(page * rowCount * columnCount + position)).
     */
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id, int page);
}
