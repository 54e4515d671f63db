/*
 * Stand-in for the GridViewPager library's net.masonliu.gridviewpager.GridViewPager, written for
 * this project; not the library's code. A paged grid: a ViewPager whose pages are GridViews of
 * rowCount x columnCount items, cut in order from the data adapter's list (the last page may hold
 * fewer). With a height that is not fixed (wrap_content) it takes the height of its tallest page.
 */
package net.masonliu.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 按数据切页，为每页建一个 GridView，并从第一页显示 */
    public <T> void setGridViewPagerDataAdapter(final GridViewPagerDataAdapter<T> dataAdapter) {
        int pageSize = dataAdapter.rowCount * dataAdapter.columnCount;
        List<T> all = new ArrayList<>(dataAdapter.list);
        final List<GridView> pages = new ArrayList<>();
        for (int start = 0, page = 0; start < all.size(); start += pageSize, page++) {
            List<T> current = new ArrayList<>(all.subList(start, Math.min(start + pageSize, all.size())));
            GridView gridView = new FullHeightGridView(getContext());
            gridView.setNumColumns(dataAdapter.columnCount);
            gridView.setAdapter(dataAdapter.getGridViewAdapter(current, page));
            final int pageIndex = page;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dataAdapter.onItemClick(parent, view, position, id, pageIndex);
                }
            });
            pages.add(gridView);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先让 ViewPager 建好当前页
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 高度不定时取最高一页的高度
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    /** 在不定高度下也量出全部行的 GridView（默认只量一行） */
    private static class FullHeightGridView extends GridView {
        FullHeightGridView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
