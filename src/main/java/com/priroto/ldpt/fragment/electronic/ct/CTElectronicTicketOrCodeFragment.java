/*
 * Pages through barcodes for a list of ticket numbers, one page per ticket, with a
 * "(current/total)" label and a toolbar whose back area closes the host activity. getFrom reads
 * ticketNoList from the arguments. initPage builds one CTElectronicTicketOrCodeItemFragment per
 * number, collects them in fragments and hands them to a ViewPager through MyViewPageAdapter. A
 * page change listener keeps the label in step with the selected page.
 */
package com.priroto.ldpt.fragment.electronic.ct;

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

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 长途电子票二维码界面界面
 */
public class CTElectronicTicketOrCodeFragment extends BaseMvpFragment {

    private View mView;
    private Activity activity;
    /**
     * Filled only by initPage and read by the adapter. Because initView runs once per instance,
     * the pages are added only once.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * One-based number shown for the first page, matching setCurrentItem(0).
     */
    private int initPage = 1;
    @BindView(R.id.tv_page_num)
    TextView tv_page_num;
    @BindView(R.id.activity_electronic_ticket_orcode_vp)
    ViewPager vp;
    public CTElectronicTicketOrCodeFragment (){
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ct_electronic_ticket_orcode, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        getFrom();
        initToolbar();
    }
    private void getFrom(){
        Bundle bundle = getArguments();
        // Pages are built only when the ticketNoList key is present. Its value must then be a
        // non-null list, since initPage calls size on it.
        if (bundle!=null && bundle.containsKey("ticketNoList")){
            ArrayList<String> list = bundle.getStringArrayList("ticketNoList");
            initPage(list);
        }
    }

    private void initToolbar() {
        // Runs after getFrom and needs mView and activity, both of which are set in onCreateView
        // before initView.
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("长途客票电子票");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
    private void initPage(List<String> list){
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CTElectronicTicketOrCodeItemFragment fragment = new CTElectronicTicketOrCodeItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ticketNo", list.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        MyViewPageAdapter adapter = new MyViewPageAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        vp.setSystemUiVisibility(View.INVISIBLE);
        // With three tickets the label starts as (1/3). Selecting index 2 gives i+1 = 3, so the
        // label becomes (3/3).
        tv_page_num.setText(getPageSise(initPage,size));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tv_page_num.setText(getPageSise(i+1,size));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds the page label in the form (page/size) from a one-based page number and the total
     * count.
     */
    private String getPageSise(int page,int size){
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        buffer.append(page);
        buffer.append("/");
        buffer.append(size);
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * An inner class, so getItem and getCount read the outer fragments list directly. getItem
     * returns the prebuilt fragment at that position, and getCount follows the list's size.
     */
    class MyViewPageAdapter extends FragmentPagerAdapter {

        public MyViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
