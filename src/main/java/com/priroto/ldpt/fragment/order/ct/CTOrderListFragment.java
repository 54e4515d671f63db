/*
 * Hosts the four tabs of the long-distance order list: a ViewPager of CTTabItemFragment pages
 * under a header row that highlights the selected tab. A type string picks the tab to show, and
 * getType maps it to an index. The string comes from the fragment arguments, from a sticky String
 * event, or from new arguments when the fragment is shown again. showTab is the single path for
 * every tab change, whether from a header click, a swipe or getType. It recolours the header
 * through changeView and moves the pager to the same index.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 长途客票订单主页
 */
public class CTOrderListFragment extends BaseMvpFragment{
    /**
     * These values are also the ViewPager positions and the int "type" given to each
     * CTTabItemFragment, so their order must match the header cells and initParam's loop from 0 to
     * 3.
     */
    public static final int TYPE_CT_PAY = 0;
    public static final int TYPE_CT_TO_TRAVEL = 1;
    public static final int TYPE_CT_COMPLETE = 2;
    public static final int TYPE_CT_REFUND = 3;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.view_pay)
    View view_pay;

    @BindView(R.id.ll_to_travel)
    LinearLayout ll_to_travel;
    @BindView(R.id.tv_to_travel)
    TextView tv_to_travel;
    @BindView(R.id.view_to_travel)
    View view_to_travel;

    @BindView(R.id.ll_complete)
    LinearLayout ll_complete;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.view_complete)
    View view_complete;

    @BindView(R.id.ll_refund)
    LinearLayout ll_refund;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.view_refund)
    View view_refund;


    @BindView(R.id.fragment_ct_order_vp)
    ViewPager vp;
    /**
     * The child manager makes the pages belong to this fragment rather than to OrderActivity.
     */
    public FragmentManager mManager;
    /**
     * Filled in initParam; the adapter returns pages from it by position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private OrderActivity activity;
    private View mView;
    /**
     * Last requested tab name; null until the arguments or an event supply one.
     */
    private String type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Built once; a cached view is returned as is, so the bus registration and the pages are
        // not duplicated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctorder_list, container, false);
            ButterKnife.bind(this, mView);
            // Registered before initView, so a sticky String already posted sets type now, and
            // getfrom overwrites it only if the arguments carry "type".
            EventBus.getDefault().register(this);
            activity = (OrderActivity) getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        // Order matters: the arguments are read and the pages created and attached before getType
        // moves the pager.
        getfrom();
        initToolbar();
        initParam();
        initAction();
        getType(type);
    }

    private void getfrom() {
        Bundle arguments=getArguments();
        if(arguments!=null&&arguments.containsKey("type")){
            type=arguments.getString("type");
        }
    }

    /**
     * Shown again (OrderActivity reuses this instance): a "type" the new arguments carry, e.g.
     * "ct_pay_success" from the pay result or "ct_order_cancel", selects its tab as on first show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getArguments() != null && getArguments().containsKey("type")) {
            getType(type = getArguments().getString("type"));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String type) {
        this.type = type;
        getType(type);
    }

    private void initToolbar() {
        Toolbar toolbar= BaseMvpActivity.getToolbar(activity,mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("长途客票订单");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap while BaseMvpActivity reports clicks as blocked.
                if(!BaseMvpActivity.isClickable()){
                    return;
                }
                activity.finish();
            }
        });
    }
    /**
     * 添加子模块
     */
    private void initParam() {
        mManager = getChildFragmentManager();
        // Page i gets type i, so page 1 is created with 1, which is TYPE_CT_TO_TRAVEL.
        for (int i = 0; i < 4; i++) {
            CTTabItemFragment fragment = new CTTabItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }
    /**
     * A null type (no "type" given, e.g. back from a detail not opened from this list) selects the
     * first tab, as "ct_order" does. Other strings not listed change no tab, and no string selects tab 2.
     */
    private void getType(String type) {
        switch (type == null ? "ct_order" : type) {
            case "ct_order_cancel":
            case "ct_buy_ticket":
            case "ct_pay_fail":
            case "ct_pay_cancel":
            case "ct_order":
                showTab(TYPE_CT_PAY);
                //待支付
                break;
            case "ct_pay_success":
                //待乘车
                showTab(TYPE_CT_TO_TRAVEL);
                break;
            case "ct_order_refund_detail_info":
                //退票订單
                showTab(TYPE_CT_REFUND);
                break;
        }
    }

    private void initAction() {
        // Keeps one page on each side of the current page alive.
        vp.setOffscreenPageLimit(1);
        // FragmentPagerAdapter keeps page fragments in the child manager and detaches, rather than
        // destroys, those scrolled away; destroyItem here only defers to it.
        vp.setAdapter(new FragmentPagerAdapter(mManager) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments != null ? fragments.size() : 0;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container,position,object);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swipes go through showTab, so the header follows the pager.
                showTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * An index outside 0 to 3 changes nothing.
     */
    private void showTab(int type) {
        switch (type) {
            case TYPE_CT_PAY:
                changeView(true,false,false,false);
                vp.setCurrentItem(TYPE_CT_PAY);
                break;
            case TYPE_CT_TO_TRAVEL:
                changeView(false,true,false,false);
                vp.setCurrentItem(TYPE_CT_TO_TRAVEL);
                break;
            case TYPE_CT_COMPLETE:
                changeView(false,false,true,false);
                vp.setCurrentItem(TYPE_CT_COMPLETE);
                break;
            case TYPE_CT_REFUND:
                changeView(false,false,false,true);
                vp.setCurrentItem(TYPE_CT_REFUND);
                break;
        }
    }
    /**
     * showTab passes exactly one true flag. That tab's text turns bg_FF0072FF and its underline
     * shows, while INVISIBLE keeps the other underlines' space so the row does not shift.
     */
    private void changeView(boolean isShowPay, boolean isShowTravel, boolean isShowComplete, boolean isShowFund) {

        tv_pay.setTextColor(isShowPay? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        view_pay.setVisibility(isShowPay?View.VISIBLE:View.INVISIBLE);

        tv_to_travel.setTextColor(isShowTravel? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        view_to_travel.setVisibility(isShowTravel?View.VISIBLE:View.INVISIBLE);

        tv_complete.setTextColor(isShowComplete? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        view_complete.setVisibility(isShowComplete?View.VISIBLE:View.INVISIBLE);

        tv_refund.setTextColor(isShowFund? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        view_refund.setVisibility(isShowFund?View.VISIBLE:View.INVISIBLE);
    }

    @OnClick({R.id.ll_pay, R.id.ll_to_travel, R.id.ll_complete, R.id.ll_refund})
    public void onclick(View v) {
        // Each header cell selects the tab at the same position.
        switch (v.getId()) {
            case R.id.ll_pay:
                showTab(TYPE_CT_PAY);
                break;
            case R.id.ll_to_travel:
                showTab(TYPE_CT_TO_TRAVEL);
                break;
            case R.id.ll_complete:
                showTab(TYPE_CT_COMPLETE);
                break;
            case R.id.ll_refund:
                showTab(TYPE_CT_REFUND);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
