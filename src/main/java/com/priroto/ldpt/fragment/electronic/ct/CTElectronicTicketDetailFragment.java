/*
 * Shows the tickets of one order as ViewPager pages with a "(current/total)" counter. initView
 * reads orderCode and type from the fragment arguments, styles the toolbar and asks the shared
 * CTOrderPresenter for the order's ticket details. The presenter answers through
 * selectElectronicTicketDetailViewResult, which gathers every ticket number and builds one
 * CTElectronicTicketItemFragment per ticket. The back control picks its destination from type.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketDetailModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class CTElectronicTicketDetailFragment extends BaseMvpFragment implements CTOrderContract.selectElectronicTicketDetailView {

    @BindView(R.id.activity_electronic_ticket_detail_vp)
    ViewPager vp;

    @BindView(R.id.img_left)
    ImageView img_left;

    @BindView(R.id.tv_pagesize)
    TextView tv_pagesize;

    @BindView(R.id.img_right)
    ImageView img_right;

    private View mView;
    private Activity activity;
    private final ArrayList<String> mTicketNoList = new ArrayList<>();
    private CTOrderContract.Presenter mPresenter;
    private String orderCode;
    private final List<Fragment> fragments = new ArrayList<>();
    private int currentPage = 0;
    private String type;
    /**
     * This is the 1-based number of the page on screen. It starts at 1 to match
     * vp.setCurrentItem(0).
     */
    private int initPage = 1;
    /**
     * The back handler stores the intent it builds here.
     */
    private Intent intent = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ct_electronic_ticket_detail, container, false);
            ButterKnife.bind(this, mView);
            // Registers this fragment as the detail result view before initData sends the request.
            mPresenter = CTOrderPresenter.getPresenter().setselectElectronicTicketDetail(this);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        // getFrom must run first, because initData sends orderCode and the back handler reads
        // type.
        getFrom();
        initToolbar();
        initData();
    }

    private void getFrom() {
        Bundle bundle = getArguments();
        // Both values are read only when the orderCode key is present; otherwise both stay null.
        if (bundle != null && bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
            type = bundle.getString("type");
        }
    }

    private void initData() {
        String passengerCode = "";
        mPresenter.selectElectronicTicketDetail(orderCode, passengerCode);
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("长途客票电子票");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each known type leads somewhere different. "electronic_list" opens
                // ElectronicActivity with the list and remove flags and leaves this activity
                // running. "order_detail" and "revise_order_detail" open OrderActivity with their
                // own flag and finish the host. Any other value does nothing.
                if (type.equals("electronic_list")) {
                    intent = new Intent(activity, ElectronicActivity.class);
                    intent.putExtra("ct_electronic_list", true);
                    intent.putExtra("remove", true);
                    startActivity(intent);
                } else if (type.equals("order_detail")) {
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("ct_order_detail", true);
                    startActivity(intent);
                    activity.finish();
                } else if (type.equals("revise_order_detail")) {
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("ct_revise_order_detail", true);
                    startActivity(intent);
                    activity.finish();
                }
            }
        });
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                break;
            case R.id.img_right:
                break;
        }
    }

    @Override
    public void selectElectronicTicketDetailViewResult(SelectElectronicTicketDetailModel selectElectronicTicketDetailModel) {
        // On code "9000" the ticket-number list is rebuilt from this response.
        if (selectElectronicTicketDetailModel.getCode().equals("9000")) {
            mTicketNoList.clear();
            SelectElectronicTicketDetailModel data = selectElectronicTicketDetailModel.getData();
            List<SelectElectronicTicketDetailModel.ticketDetail> ticketDetailList = data.getTicketDetailList();
            List<String> mlist = new ArrayList<>();
            // A missing or empty detail list returns before any page is built, so the pager keeps
            // no adapter.
            if (ticketDetailList == null || ticketDetailList.size() == 0) {
                return;
            } else {
                for (int i = 0; i < ticketDetailList.size(); i++) {
                    mlist.add(ticketDetailList.get(i).getTicketNo());
                }
                mTicketNoList.addAll(mlist);
            }
            // The pages are built only after mTicketNoList holds every ticket number, so each page
            // receives the full list.
            initPage(ticketDetailList, mTicketNoList);
        }
    }

    /**
     * Builds one page per ticket. Each page gets its own ticketDetail as a Serializable and the
     * shared list of ticket numbers. The cast to ArrayList holds because the only caller passes
     * mTicketNoList, which is declared as an ArrayList.
     */
    private void initPage(List<SelectElectronicTicketDetailModel.ticketDetail> ticketDetailList, List<String> ticketNoList) {
        int size = ticketDetailList.size();
        for (int i = 0; i < size; i++) {
            CTElectronicTicketItemFragment fragment = new CTElectronicTicketItemFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ticketDetail", ticketDetailList.get(i));
            bundle.putStringArrayList("ticketNoList", (ArrayList<String>) ticketNoList);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager scopes the ticket pages to this fragment.
        MyViewPageAdapter adapter = new MyViewPageAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // SYSTEM_UI_FLAG_LOW_PROFILE dims the system bars while the pager is shown.
        vp.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // The counter starts at the first page. For three tickets it reads "(1/3)".
        tv_pagesize.setText(getPageSise(initPage, size));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based and size is the ticket count captured when the pages were
                // built. Selecting the last of three pages gives position 2, initPage 3 and the
                // text "(3/3)".
                initPage = position + 1;
                tv_pagesize.setText(getPageSise(initPage, size));
                Log.i("position======", String.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Joins the page number and the total inside parentheses. For example, 2 and 5 give "(2/5)".
     */
    private String getPageSise(int initPage, int size) {
        return new StringBuffer().append("(").append(initPage).append("/").append(size).append(")").toString();
    }

    /**
     * The adapter serves the prebuilt pages from fragments by position, and getCount follows that
     * list's size.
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
