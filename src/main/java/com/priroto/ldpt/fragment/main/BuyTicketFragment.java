/*
 * Home-screen ticket purchase page with a banner at the top and two tabs, each backed by a child
 * fragment in a ViewPager. The tab constants double as page positions, so initParam must add the
 * long-distance fragment first and the custom-line fragment second. Tab taps, page swipes and an
 * EventBus string event all lead into showTab, which recolours the tab bar and moves the pager.
 * The fragment registers with EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.priroto.ldpt.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.fragment.banner.TicketBannerFragment;
import com.priroto.ldpt.fragment.ticket.ct.LongDistanceTicketFragment;
import com.priroto.ldpt.fragment.ticket.dz.CustomLineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 * 1.购票
 */
public class BuyTicketFragment extends BaseMvpFragment {

    /**
     * Cached root view. Inflation, binding and setup run only on the first onCreateView; EventBus
     * registration runs on every onCreateView.
     */
    private View mView;
    /**
     * Host activity; the cast requires the fragment to live in a MainActivity.
     */
    private MainActivity activity;
    /**
     * Child fragment manager, set in initView before the pager adapter and the banner transaction
     * use it.
     */
    public FragmentManager mManager;
    private TicketBannerFragment ticketBannerFragment;
    /**
     * Pager pages in position order; indexes 0 and 1 must match TYPE_CTKP and TYPE_DZBX.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Used both as tab IDs and as ViewPager positions.
     */
    public static final int TYPE_CTKP = 0;
    public static final int TYPE_DZBX = 1;

    //banner
    @BindView(R.id.layout_ticket_banner)
    FrameLayout layout_ticket_banner;

    //tab
    @BindView(R.id.tv_ctkp)
    TextView tv_ctkp;
    @BindView(R.id.tv_dzbx)
    TextView tv_dzbx;
    @BindView(R.id.ll_ctkp)
    LinearLayout ll_ctkp;
    @BindView(R.id.ll_dzbx)
    LinearLayout ll_dzbx;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    //viewpager
    @BindView(R.id.fragment_ticket_vp)
    ViewPager vp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_buy_ticket, container, false);
            ButterKnife.bind(this, mView);
            activity = (MainActivity) getActivity();
            initView();
        }
        // The guard prevents a second registration when the cached view is returned again, since
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    private void initView() {
        mManager = getChildFragmentManager();
        initParam();
        initAction();
        initBannerFrgament();
    }


    /**
     * Each child gets its type in its arguments, and the final showTab sets the first tab's
     * colours and position.
     */
    private void initParam() {
        LongDistanceTicketFragment longDistanceTicketFragment = new LongDistanceTicketFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", TYPE_CTKP);
        longDistanceTicketFragment.setArguments(bundle1);
        fragments.add(longDistanceTicketFragment);

        CustomLineFragment customLineFragment = new CustomLineFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", TYPE_DZBX);
        customLineFragment.setArguments(bundle2);
        fragments.add(customLineFragment);

        showTab(TYPE_CTKP);
    }


    /**
     * Uses the child manager so the pages belong to this fragment. An offscreen limit of 0 is
     * raised by ViewPager to its minimum of 1, so the neighbouring page is still kept alive.
     */
    private void initAction() {
        //viewpager
        vp.setOffscreenPageLimit(0);
        vp.setAdapter(new FragmentPagerAdapter(mManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments != null ? fragments.size() : 0;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // When a tab tap has already moved the pager, the repeated setCurrentItem for the
                // same position is not reported again, so showTab does not loop.
                showTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.ll_ctkp, R.id.ll_dzbx})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_ctkp:
                showTab(TYPE_CTKP);
                break;
            case R.id.ll_dzbx:
                showTab(TYPE_DZBX);
                break;
        }

    }

    /**
     * Values other than 0 and 1 are ignored.
     */
    private void showTab(int which) {
        switch (which) {
            case TYPE_CTKP:
                changeView(true, false);
                vp.setCurrentItem(TYPE_CTKP);
                break;
            case TYPE_DZBX:
                changeView(false, true);
                vp.setCurrentItem(TYPE_DZBX);
                break;

        }
    }

    private void initBannerFrgament() {
        ticketBannerFragment = new TicketBannerFragment();
        // commitNowAllowingStateLoss adds the banner synchronously and does not throw if the state
        // has already been saved.
        mManager.beginTransaction().add(R.id.layout_ticket_banner, ticketBannerFragment).commitNowAllowingStateLoss();
    }


    /**
     * From showTab, l and r are always opposites. ll_bg is set twice and the second call, driven
     * by r, decides the final image: the right background for the custom tab and the left one
     * otherwise.
     */
    private void changeView(boolean l, boolean r) {

        tv_ctkp.setTextColor(l ? getResources().getColor(R.color.bg_00BCD4) : getResources().getColor(R.color.bg_FF333333));
        ll_bg.setBackgroundResource(l ? R.mipmap.icon_left_bj : R.mipmap.icon_right_bj);
        tv_dzbx.setTextColor(r ? getResources().getColor(R.color.bg_00BCD4) : getResources().getColor(R.color.bg_FF333333));
        ll_bg.setBackgroundResource(r ? R.mipmap.icon_right_bj : R.mipmap.icon_left_bj);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Updatas(String from) {
        // Any other string event is ignored; the handler runs on the main thread because it
        // changes views.
        if (from.equals("dz_electronic")) {
            showTab(TYPE_DZBX);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
