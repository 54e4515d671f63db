/*
 * Shows a two-tab list of custom-route e-tickets. It builds two DZElectronicTabItemFragment pages,
 * tagged with "type" 0 and 1, and serves them to a ViewPager through a FragmentPagerAdapter on the
 * child fragment manager. Header clicks and page swipes both go through showTab, which recolours
 * the two headers and moves the pager, so the highlighted header follows the visible page. The
 * view is inflated and set up once and then cached, so the pages are built only once per fragment
 * instance. The toolbar's back area finishes the host ElectronicActivity.
 */
package com.priroto.ldpt.fragment.electronic.dz;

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
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * remark     : 定制电子票列表页面
 */
public class DZElectronicListFragment extends BaseMvpFragment {
    /**
     * Cached root view; while it is non-null, onCreateView skips inflation and setup, so the
     * fragments list is filled only once.
     */
    private View mView;
    private ElectronicActivity activity;

    /**
     * Values passed under the "type" argument, so each tab page knows which list it shows; they
     * also equal the page positions used by showTab.
     */
    public static final int TYPE_DZ_ELECTRONIC_NOT_MAKE = 0; //定制电子票-待出行
    public static final int TYPE_DZ_ELECTRONIC_HISTORY = 1; //定制电子票-历史

    @BindView(R.id.dz_ll_history)
    LinearLayout dz_ll_history;
    @BindView(R.id.dz_tv_history)
    TextView dz_tv_history;
    @BindView(R.id.dz_view_history)
    View dz_view_history;

    @BindView(R.id.dz_ll_not_make)
    LinearLayout dz_ll_not_make;
    @BindView(R.id.dz_tv_not_make)
    TextView dz_tv_not_make;
    @BindView(R.id.dz_view_not_make)
    View dz_view_not_make;

    @BindView(R.id.dz_fragment_electronic_vp)
    ViewPager vp;

    public FragmentManager mManager;
    /**
     * Page fragments in pager order: index 0 is the pending tab and index 1 the history tab. The
     * adapter reads pages and the page count from this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzelectronic_lists, container, false);
            ButterKnife.bind(this, mView);
            // The cast assumes the host is ElectronicActivity; any other host throws
            // ClassCastException here.
            activity = (ElectronicActivity) getActivity();
            initView();
        }

        return mView;
    }

    private void initView() {
        // initParam must run before initAction, because the adapter set in initAction takes its
        // page count from the list that initParam fills.
        initToolbar();
        initParam();
        initAction();
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("定制班线电子票列表");
        toolbar.getCenterText().setTextColor(0xFFFFFFFF);

        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();

        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap does nothing while BaseMvpActivity.isClickable() returns false.
                if (!BaseMvpActivity.isClickable()) return;
                activity.finish();
            }
        });
    }

    private void initParam() {
        // The child fragment manager nests the page fragments inside this fragment rather than in
        // the activity.
        mManager = getChildFragmentManager();

        // The two pages differ only in their "type" argument.
        DZElectronicTabItemFragment item1 = new DZElectronicTabItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_DZ_ELECTRONIC_NOT_MAKE);
        item1.setArguments(bundle);
        fragments.add(item1);

        DZElectronicTabItemFragment item2 = new DZElectronicTabItemFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", TYPE_DZ_ELECTRONIC_HISTORY);
        item2.setArguments(bundle2);
        fragments.add(item2);

        // Highlights the first header at start-up. The pager itself also opens on page 0.
        showTab(0);

    }

    private void initAction() {
        // With two pages and a limit of 1, the page next to the current one is kept alive, so both
        // tab lists stay loaded while switching.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new FragmentPagerAdapter(mManager) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return (fragments != null) ? fragments.size() : 0;
            }

            @Override
            public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe gives the new position. showTab then recolours the headers, and its
                // setCurrentItem only asks for the page that is already current.
                showTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void showTab(int i) {
        // Only positions 0 and 1 are handled; any other value leaves the headers and the pager
        // unchanged.
        switch (i) {
            case 0:
                changeView(true, false);
                vp.setCurrentItem(0);
                break;
            case 1:
                changeView(false, true);
                vp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Each flag picks the highlight colour and makes the underline visible for one header. The
     * unselected header gets the grey colour and an INVISIBLE underline, which keeps the header
     * layout the same size.
     */
    private void changeView(boolean notMake, boolean complete) {
        dz_tv_not_make.setTextColor(notMake ? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        dz_view_not_make.setVisibility(notMake ? View.VISIBLE : View.INVISIBLE);

        dz_tv_history.setTextColor(complete ? getResources().getColor(R.color.bg_FF0072FF) : getResources().getColor(R.color.bg_FF333333));
        dz_view_history.setVisibility(complete ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Bound to both header layouts by the generated view binding; each tap maps to its tab index.
     */
    @OnClick({R.id.dz_ll_not_make, R.id.dz_ll_history})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.dz_ll_not_make:
                showTab(0);
                break;
            case R.id.dz_ll_history:
                showTab(1);
                break;
        }
    }

}
