/*
 * Hosts two pages in a ViewPager, a ticket page and a map page, each given a "type" argument of
 * TYPE_TICKET or TYPE_MAP. onCreateView inflates and binds once, then initParam builds the page
 * list and initAction attaches the adapter and the page listener. The two buttons and swipes both
 * go through showTab, which moves the pager to position 0 or 1.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子票与地图两个页签
 */

public class DZElectronicFragment extends BaseMvpFragment {

    private View mView;
    private Activity activity;
    public FragmentManager mManager;
    /**
     * The list index is the pager position. It is filled only once, because onCreateView runs
     * initView only when mView is null.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fragment_dz_electronic_detail_vp)
    ViewPager vp;

    /**
     * Passed to the pages as the "type" argument and equal to their pager positions.
     */
    public static final int TYPE_TICKET = 0;
    public static final int TYPE_MAP = 1;


    @BindView(R.id.btn_search_ticket)
    Button btn_search_ticket;
    @BindView(R.id.btn_search_map)
    Button btn_search_map;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzelectronic, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        initParam();
        initAction();
    }

    private void initParam() {
        DZElectronicTicketFragment dzElectronicTicketFragment = new DZElectronicTicketFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",TYPE_TICKET);
        dzElectronicTicketFragment.setArguments(bundle1);
        fragments.add(dzElectronicTicketFragment);

        DZElectronicMapFragment dzElectronicMapFragment = new DZElectronicMapFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",TYPE_MAP);
        dzElectronicMapFragment.setArguments(bundle2);
        fragments.add(dzElectronicMapFragment);

        // Selects the ticket page as the starting page.
        showTab(0);
    }

    private void initAction() {
        mManager = getChildFragmentManager();
        vp.setOffscreenPageLimit(0);
        // Fragments come from the shared list. FragmentPagerAdapter keeps added pages in the child
        // manager, so getItem is asked only for pages not yet added.
        vp.setAdapter(new FragmentPagerAdapter(mManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Always 2 after initParam, since both pages are added before the adapter is set.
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
                // Swipes go through showTab as well, so button and swipe selection share one path.
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    /**
     * Position 0 shows the ticket page and 1 shows the map page. For example, showTab(1) moves to
     * the map. Any other value is ignored.
     */
    public void showTab(int type) {
        switch (type) {
            case 0:

                vp.setCurrentItem(0);
                break;
            case 1:

                vp.setCurrentItem(1);
                break;
        }
    }


    @OnClick({R.id.btn_search_ticket, R.id.btn_search_map})
    public void onClick(View v) {
        switch (v.getId()) {

            // Both buttons share this handler and are told apart by view id.
            case R.id.btn_search_ticket:
                showTab(0);
                break;

            case R.id.btn_search_map:
                showTab(1);
                break;
        }
    }

}
