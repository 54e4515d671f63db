/*
 * Hosts two pages in a ViewPager: purchase provisions and refund provisions. Both pages get the
 * same "type" argument and, for "dz", the schedulingId. The arguments are read first, because
 * initView copies them into both child fragments, which the FragmentPagerAdapter then serves from
 * the fragments list by index. Tabs and pager stay in step in both directions: tapping a label
 * calls showTab, and swiping fires onPageSelected, which also calls showTab. The toolbar back
 * button finishes the host activity.
 */
package com.priroto.ldpt.fragment.provisions;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class ProvisionsFragment extends BaseMvpFragment {
    /**
     * The child fragment manager, since the pages are nested inside this fragment; the adapter is
     * built on it.
     */
    public FragmentManager mManager;

    @BindView(R.id.viewpager_provisions)
    ViewPager vp;
    @BindView(R.id.tv_refund_ticket)
    TextView tv_refund_ticket;
    @BindView(R.id.tv_buy_ticket)
    TextView tv_buy_ticket;

    /**
     * Page indices. They must match the order in which initView adds the pages: buy first, refund
     * second.
     */
    public static final int TYPE_BUY = 0;
    public static final int TYPE_REFUND = 1;

    private final List<Fragment> fragments = new ArrayList<>();
    private View mView;
    private Activity activity;
    private String type;
    private String schedulingId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_provisions, container, false);
            ButterKnife.bind(ProvisionsFragment.this, mView);
            activity = getActivity();
            init();
        }
        return mView;
    }

    /**
     * getFrom must run before initView, since initView reads type and schedulingId.
     */
    private void init() {
        getFrom();
        initView();
        initToolbar();
        initAction();
    }

    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (!bundle.containsKey("type")) {

            } else {
                type = bundle.getString("type");
                if (StringUtil.isNotBlank(type)) {
                    if (type.equals("dz")) {
                        if (!bundle.containsKey("schedulingId")) {

                        } else {
                            schedulingId = bundle.getString("schedulingId");
                        }
                    }
                }
            }
        }
    }

    private void initToolbar() {
        Toolbar mToolbar = BaseMvpActivity.getToolbar(activity, mView);
        mToolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        mToolbar.getCenterText().setText("相关条款");
        mToolbar.getCenterText().setTextColor(Color.WHITE);
        mToolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        mToolbar.hideLine();
        mToolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When BaseMvpActivity.isClickable() returns false, the tap is ignored and the
                // activity stays open.
                if (!BaseMvpActivity.isClickable()) return;
                activity.finish();
            }
        });
    }

    /**
     * type must be non-null here, because type.equals is called on it directly. schedulingId is
     * forwarded only for "dz", as BuyTicketProvisionsFragment reads it only then.
     */
    private void initView() {
        mManager = getChildFragmentManager();
        BuyTicketProvisionsFragment buyTicketProvisionsFragment = new BuyTicketProvisionsFragment();
        Bundle bundleb = new Bundle();
        bundleb.putString("type", type);
        if (type.equals("dz")) {
            bundleb.putString("schedulingId", schedulingId);
        }
        buyTicketProvisionsFragment.setArguments(bundleb);
        fragments.add(buyTicketProvisionsFragment);
        RefundTicketProvisionsFragment refundTicketProvisionsFragment = new RefundTicketProvisionsFragment();
        Bundle bundler = new Bundle();
        bundler.putString("type", type);
        if (type.equals("dz")) {
            bundler.putString("schedulingId", schedulingId);
        }
        refundTicketProvisionsFragment.setArguments(bundler);
        fragments.add(refundTicketProvisionsFragment);
        showTab(TYPE_BUY);
    }

    private void initAction() {
        // ViewPager raises any limit below 1 to 1, so with two pages both stay loaded.
        vp.setOffscreenPageLimit(0);
        // FragmentPagerAdapter calls getItem only when the child manager has no fragment yet for a
        // position. Later visits reuse that instance.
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
                super.destroyItem(container, position, object);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Indices other than 0 and 1 are ignored. Asking for the page already shown does nothing more,
     * so the call coming from onPageSelected does not loop.
     */
    private void showTab(int index) {
        switch (index) {
            case TYPE_BUY:
                changeView(true, false);
                vp.setCurrentItem(TYPE_BUY);
                break;
            case TYPE_REFUND:
                changeView(false, true);
                vp.setCurrentItem(TYPE_REFUND);
                break;
        }
    }

    /**
     * type1 highlights the buy label and type2 the refund label. Every call from showTab sets
     * exactly one of them.
     */
    private void changeView(boolean type1, boolean type2) {
        tv_buy_ticket.setTextColor(type1 ? getResources().getColor(R.color.bg_white) :
                getResources().getColor(R.color.bg_00BCD4));
        tv_buy_ticket.setBackground(type1 ? getResources().getDrawable(R.drawable.bg_buy_ticket_provisions_click) :
                getResources().getDrawable(R.drawable.bg_buy_ticket_provisions_unclick));
        tv_refund_ticket.setTextColor(type2 ? getResources().getColor(R.color.bg_white) :
                getResources().getColor(R.color.bg_00BCD4));
        tv_refund_ticket.setBackground(type2 ? getResources().getDrawable(R.drawable.bg_refund_ticket_provisions_click) :
                getResources().getDrawable(R.drawable.bg_refund_ticket_provisions_unclick));
    }


    @OnClick({R.id.tv_buy_ticket, R.id.tv_refund_ticket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_ticket:
                showTab(TYPE_BUY);
                break;
            case R.id.tv_refund_ticket:
                showTab(TYPE_REFUND);
                break;
        }
    }
}
