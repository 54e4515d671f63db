/*
 * Shows line classifications as a paged grid of icons, 2 rows by 4 columns per page, with a row of
 * indicator dots that follows the selected page. Tapping an icon opens TicketActivity with that
 * classification's id. onCreateView inflates and binds once, then sets up the indicator before the
 * pager. setMenuIcon replaces the shared static mList_menu and rebuilds the pager, so it needs
 * mViewPager already bound by onCreateView.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyModel;
import com.priroto.ldpt.util.GlideUtil;
import com.priroto.ldpt.util.IndicatorUtil;
import com.priroto.ldpt.util.Util;

import java.util.ArrayList;
import java.util.List;

import net.masonliu.gridviewpager.GridViewPager;
import net.masonliu.gridviewpager.GridViewPagerDataAdapter;

public class TicketIconFragment extends BaseMvpFragment {
    /**
     * Cached so that later onCreateView calls return the same view without inflating or binding
     * again.
     */
    private View mView;
    private final IndicatorUtil indicatorUtil = new IndicatorUtil();
    /**
     * Static, so every instance shares one list; the click handler reads from it to find the
     * tapped item.
     */
    public static List<SelectLineClassifyModel> mList_menu = new ArrayList<>();
    @BindView(R.id.layout_ticket_icon_ll_gvp)
    GridViewPager mViewPager;
    @BindView(R.id.layout_ticket_icon_ll_point)
    LinearLayout ll_point;
    private Activity activity;
    /**
     * Remembered so that a rebuild can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Icon edge in pixels, fixed at construction as 9.5% of display width; for example, a width of
     * 1080 gives 102.6, which truncates to 102.
     */
    private final int size = (int) (Util.getDisplayWidth(BaseMvpActivity.myActivity) * .095);
    private final int ROL = 2;//GridView行数
    private final int COL = 4;//GridView列数
    private final int TOTAL = COL * ROL;// GridView每页总数量


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ticket_icon, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    /**
     * Adapter for the items of one grid page; the pager creates a new one per page from that
     * page's sublist.
     */
    class MyAdapter extends BaseAdapter {
        private final List<SelectLineClassifyModel> data;
        private SelectLineClassifyModel po;
        private Holder holder;

        MyAdapter(List<SelectLineClassifyModel> list) {
            this.data = list;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public SelectLineClassifyModel getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New item views get a Holder tag and the icon size once; recycled views already carry
            // both.
            if (null == convertView) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_icon_detail, parent, false);
                convertView.setTag(holder = new Holder(convertView));
                Util.setViewSize(holder.iv, size, size);
            } else {
                holder = (Holder) convertView.getTag();
            }
            po = getItem(position);
            holder.tv.setText(po.getClassifyName());
            GlideUtil.loadImage(holder.iv, po.getFileUrl(), R.mipmap.ic_launcher, size, size);
            return convertView;
        }

        class Holder {
            @BindView(R.id.item_home_icon_detail_iv)
            ImageView iv;
            @BindView(R.id.item_home_icon_detail_tv)
            TextView tv;

            Holder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private void initView() {
        initIndicator();
        initViewPage();
    }

    private void initViewPage() {
        // Ceiling of items over 8: 8 items give 7/8+1 = 1 page, 9 give 8/8+1 = 2. An empty list
        // gives -1/8+1 = 1, because integer division truncates toward zero.
        int pagerCount = (mList_menu.size() - 1) / TOTAL + 1;
        indicatorUtil.initIndicator(pagerCount);

        mViewPager.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<SelectLineClassifyModel>(mList_menu, ROL, COL) {
            @Override
            public BaseAdapter getGridViewAdapter(List<SelectLineClassifyModel> currentList, int position) {
                return new MyAdapter(currentList);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int page) {
                if (mList_menu == null || mList_menu.size() == 0) {
                    return;
                }
                // Converts the page-local position into an index in the full list; for example,
                // page 1 position 3 gives 1*8+3 = 11.
                SelectLineClassifyModel po = mList_menu.get(page * TOTAL + position);
                if (po == null) {
                    return;
                }
                String lineClassifyId = po.getClassId();
                Intent intent = new Intent(activity, TicketActivity.class);
                // TicketActivity receives a flag marking this launch as coming from an icon, plus
                // the classification id.
                intent.putExtra("dz_custom_icon", true);
                intent.putExtra("lineClassifyId", lineClassifyId);
                startActivity(intent);
            }
        });
        // initViewPage runs again on every setMenuIcon call, so the old listener is removed to
        // keep listeners from piling up.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            int mOldPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot to the newly selected page.
                indicatorUtil.setInitIndicator(position);
                mOldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setFocusable(false);
    }

    public void setMenuIcon(List<SelectLineClassifyModel> list) {
        // A null or empty list leaves the current icons and pages unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        // Old grid pages are removed before the list is replaced and the pager is rebuilt from it.
        mViewPager.removeAllViews();
        mList_menu.clear();
        mList_menu.addAll(deal(list));
        initViewPage();
    }

    /**
     * Builds a new list holding the input's models in their original order.
     */
    private List<SelectLineClassifyModel> deal(List<SelectLineClassifyModel> data) {
        List<SelectLineClassifyModel> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SelectLineClassifyModel model = data.get(i);
            String name = model.getClassifyName();
            // the name checks have no effect; every classification is kept
            if (!"厂区接驳".equals(name) && !"医院接驳".equals(name) && !"机场接驳".equals(name)
                    && !"码头接驳".equals(name) && !"商区接驳".equals(name) && !"员工接驳".equals(name)
                    && !"漕河泾接驳".equals(name)) {
                "张江接驳".equals(name);
            }
            list.add(model);
        }
        return list;
    }

    /**
     * Points indicatorUtil at ll_point and sets the default and selected dot images; this runs
     * before initViewPage, which asks indicatorUtil to build the dots.
     */
    private void initIndicator() {
        indicatorUtil.setLinearLayout(ll_point)
                .setSize(5, 10, 2)
                .setDrawable(R.mipmap.dot_default, R.mipmap.dot_select);
    }
}
