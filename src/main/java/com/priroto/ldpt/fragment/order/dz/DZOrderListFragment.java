/*
 * Shows a list of orders split over four DZTabItemFragment pages in a ViewPager, each created with
 * an int "type" argument from 0 to 3, under a header row of four tab views whose text color and
 * indicator mark the selected page. The selected tab can be driven from four places, and all of
 * them end in showTab: a tap on a header, a swipe through onPageSelected, a "type" string in the
 * fragment arguments read at creation or on being shown again, and a String event from EventBus.
 * getType turns such strings into a tab index, and showTab keeps the header and pager in step.
 */
package com.priroto.ldpt.fragment.order.dz;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DZOrderListFragment extends BaseMvpFragment {
    @BindView(R.id.dz_ll_to_travel)
    LinearLayout dz_ll_to_travel;
    @BindView(R.id.dz_tv_to_travel)
    TextView dz_tv_to_travel;
    @BindView(R.id.dz_view_to_travel)
    View dz_view_to_travel;

    @BindView(R.id.dz_ll_complete)
    LinearLayout dz_ll_complete;
    @BindView(R.id.dz_tv_complete)
    TextView dz_tv_complete;
    @BindView(R.id.dz_view_complete)
    View dz_view_complete;

    @BindView(R.id.dz_ll_refund)
    LinearLayout dz_ll_refund;
    @BindView(R.id.dz_tv_refund)
    TextView dz_tv_refund;
    @BindView(R.id.dz_view_refund)
    View dz_view_refund;

    @BindView(R.id.dz_ll_pay)
    LinearLayout dz_ll_pay;
    @BindView(R.id.dz_tv_pay)
    TextView dz_tv_pay;
    @BindView(R.id.dz_view_pay)
    View dz_view_pay;

    //ViewPager控件
    @BindView(R.id.dz_fragment_ct_order_vp)
    ViewPager vp;
    /**
     * Pages in pager order; each entry's position must equal its TYPE_DZ_* constant, because
     * showTab passes that constant straight to setCurrentItem and getItem indexes this list by
     * position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    public FragmentManager mManager;
    /**
     * The inflated root, kept so a later onCreateView returns the same view instead of inflating
     * and binding again.
     */
    private View mView;
    private OrderActivity activity;
    //定制班线待付款、待出行、已完成、已退款
    public static final int TYPE_DZ_PAY = 0;
    public static final int TYPE_DZ_TO_TRAVEL = 1;
    public static final int TYPE_DZ_COMPLETE = 2;
    public static final int TYPE_DZ_REFUND = 3;
    private String type,from;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds, registers and builds the pages; later calls reuse
        // mView, so the four tab fragments are added to the list only once.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzorder_list, container, false);
            ButterKnife.bind(this, mView);
            // Registering after ButterKnife.bind matters: if a sticky String has already been
            // posted, EventBus delivers it to getData inside register on the main thread, and
            // getData reaches showTab, which touches the bound views.
            EventBus.getDefault().register(this);
            // The cast throws ClassCastException if the host activity is not an OrderActivity.
            activity = (OrderActivity) getActivity();
            initView();
        }
        return mView;
    }

    /**
     * initParam must fill fragments before initAction installs the adapter that reads it, and
     * getType runs last so setCurrentItem has an adapter to page through.
     */
    private void initView() {
        getfrom();
        initToolbar();
        initParam();
        initAction();
        // If no argument replaced it, type may still hold a string that getData received during
        // register, so this call reapplies it now that the pager has its adapter.
        getType(type);
    }

    /**
     * Leaves type unchanged when there are no arguments or they have no "type" key.
     */
    private void getfrom() {
        Bundle bun=getArguments();
        if(bun!=null)
            if(bun.containsKey("type"))
        type=bun.getString("type");
    }

    /**
     * Receives any String posted to the default EventBus, including the latest sticky one at
     * registration; ThreadMode.MAIN runs it on the main thread so it can change views, and the
     * string replaces type and selects its tab.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getData(String data){
        type=data;
        getType(type);
    }
    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity,mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("定制班线订单");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A back tap is ignored while BaseMvpActivity.isClickable() returns false;
                // otherwise the whole host activity finishes, not just this fragment.
                if (!BaseMvpActivity.isClickable()) return;
                activity.finish();
            }
        });
    }
    private void initParam() {
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mManager = getChildFragmentManager();
        //初始化TAB数据源
        DZTabItemFragment fragment1 = new DZTabItemFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",TYPE_DZ_PAY);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        DZTabItemFragment fragment2 = new DZTabItemFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",TYPE_DZ_TO_TRAVEL);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        DZTabItemFragment fragment3 = new DZTabItemFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type",TYPE_DZ_COMPLETE);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        DZTabItemFragment fragment4= new DZTabItemFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type",TYPE_DZ_REFUND);
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);
    }

    /**
     * Maps a source string to a tab, e.g. "dz_pay_success" gives TYPE_DZ_TO_TRAVEL (1) and
     * "dz_order_cancel" gives TYPE_DZ_PAY (0); a string matching no case changes nothing, and no
     * string leads to TYPE_DZ_COMPLETE.
     */
    private void getType(String type) {
        // no "type" argument given: keep the default tab
        if (type == null) return;
        switch (type){
            case "dz_pay_success":
                showTab(TYPE_DZ_TO_TRAVEL);
                break;
            case "dz_order_refund_detail_info":
                showTab(TYPE_DZ_REFUND);
                break;
            case "dz_pay_cancel":
            case "dz_buy_ticket":
            case "dz_pay_fail":
            case "dz_order_cancel":
            case "dz_order":
                showTab(TYPE_DZ_PAY);
                break;
        }
    }

    private void initAction(){
        // Keeps one page on each side of the current one, so at most three of the four pages hold
        // views at once, e.g. pages 0 to 2 while page 1 is shown.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new FragmentPagerAdapter(mManager) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments != null ? fragments.size() : 0;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                // Swipes update the header too; showTab then calls setCurrentItem with the page
                // that is already current, which ViewPager ignores, so this does not loop.
                showTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * The one place that sets both the header colors and the pager page, so the two stay matched;
     * a value outside 0 to 3 does nothing.
     */
    private void showTab(int type) {
        switch (type) {
            case TYPE_DZ_PAY:
                changeView(true, false, false,false);
                vp.setCurrentItem(TYPE_DZ_PAY);
                break;
            case TYPE_DZ_TO_TRAVEL:
                changeView(false, true, false, false);
                vp.setCurrentItem(TYPE_DZ_TO_TRAVEL);
                break;
            case TYPE_DZ_COMPLETE:
                changeView(false, false, true, false);
                vp.setCurrentItem(TYPE_DZ_COMPLETE);
                break;
            case TYPE_DZ_REFUND:
                changeView(false, false, false, true);
                vp.setCurrentItem(TYPE_DZ_REFUND);
                break;
        }
    }

    /**
     * Each call from showTab sets exactly one flag: that tab's text turns bg_FF0072FF and its
     * indicator shows, while the others get bg_FF333333 and INVISIBLE, which hides the indicator
     * but keeps its space so the row does not shift.
     */
    private void changeView(boolean is1, boolean is2, boolean is3, boolean is4) {
        dz_tv_pay.setTextColor(is1 ? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        dz_view_pay.setVisibility(is1 ? View.VISIBLE : View.INVISIBLE);

        dz_tv_to_travel.setTextColor(is2 ? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        dz_view_to_travel.setVisibility(is2 ? View.VISIBLE : View.INVISIBLE);

        dz_tv_complete.setTextColor(is3 ? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        dz_view_complete.setVisibility(is3 ? View.VISIBLE : View.INVISIBLE);

        dz_tv_refund.setTextColor(is4 ? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        dz_view_refund.setVisibility(is4 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Called through DZOrderListFragment_ViewBinding's debouncing listeners; each container id
     * selects the TYPE_DZ_* constant of the same name.
     */
    @OnClick({R.id.dz_ll_pay,R.id.dz_ll_to_travel,R.id.dz_ll_complete,R.id.dz_ll_refund})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.dz_ll_pay:
                showTab(TYPE_DZ_PAY);
                break;
            case R.id.dz_ll_to_travel:
                showTab(TYPE_DZ_TO_TRAVEL);
                break;
            case R.id.dz_ll_complete:
                showTab(TYPE_DZ_COMPLETE);
                break;
            case R.id.dz_ll_refund:
                showTab(TYPE_DZ_REFUND);
                break;
        }
    }
    /**
     * Shown again (OrderActivity reuses this instance): a "type" the new arguments carry, e.g.
     * "dz_pay_success" from the pay result, selects its tab as on first show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getArguments() != null && getArguments().containsKey("type")) {
            // Assigning the field as well keeps type equal to the tab most recently requested.
            getType(type = getArguments().getString("type"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView, which happens once per instance because of the
        // mView check.
        EventBus.getDefault().unregister(this);
    }
}
