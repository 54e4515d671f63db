/*
 * Shows a list of coupons under a toolbar and offers a row for using no coupon. onCreateView
 * inflates and binds the layout only on the first call; later calls return the cached root.
 * initView sets up the toolbar, asks CouponPresenter for coupons with this fragment as the result
 * callback, then builds the adapter over mList. An accepted result is appended to mList and
 * redrawn. Tapping the no-coupon row starts TicketActivity with two boolean extras.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.dz.DZCouponAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CouponContract;
import com.priroto.ldpt.data.model.dz.SelectCouponPreferentialModel;
import com.priroto.ldpt.presenter.CouponPresenter;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DZCouponFragment extends BaseMvpFragment implements CouponContract.selectCouponPreferentialView {
    private Activity activity;
    private View mView;
    /**
     * Shared by reference with the adapter and never replaced. Results are added to this list,
     * then the adapter is notified.
     */
    private List<SelectCouponPreferentialModel.coupon> mList = new ArrayList<>();
    private DZCouponAdapter mAdapter;
    @BindView(R.id.dz_coupon_rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_use_coupon)
    LinearLayout ll_no_use_coupon;

    public DZCouponFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the root means bind and initView run once per fragment instance, so a recreated
        // view does not request coupons again or add a second decoration.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dz_coupon, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        // Order matters. The toolbar needs mView and activity. The coupons arrive after the
        // adapter is built (it holds mList itself) and are added to mList.
        initToolbar();
        initData();
        initRecyleView();
    }

    private void initData() {
        // Registers this fragment as the view to be called back, then issues the request. The
        // answer arrives through selectCouponPreferentialResult.
        CouponPresenter.getPresenter().selectCouponPreferential(this).selectCouponPreferential(1, 20, "", "", "");
    }

    @Override
    public void selectCouponPreferentialResult(SelectCouponPreferentialModel model) {
        // Only code "9000" with a non-null list changes anything; every other result is dropped
        // without a message. Each accepted result is appended, so two results would show both
        // lists.
        if (model.getCode().equals("9000") && model.getData().getCouponList() != null) {
            mList.addAll(model.getData().getCouponList());
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initToolbar() {
        // Built from the cached root and the activity, which is why onCreateView sets activity
        // before initView runs.
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("优惠券");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initRecyleView() {
        mAdapter = new DZCouponAdapter(activity, mList);
        // The layout manager's context comes from the static BaseMvpActivity.myActivity, not from
        // this fragment's activity.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BaseMvpActivity.myActivity,LinearLayout.VERTICAL,false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(60));
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only one id is bound here, so the switch has a single case.
     */
    @OnClick(R.id.ll_no_use_coupon)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_use_coupon:
                // The fragment does not close itself. It starts TicketActivity with "dz_coupon"
                // and "remove" both set to true for that activity to read.
                Intent intent = new Intent(activity, TicketActivity.class);
                intent.putExtra("dz_coupon", true);
                intent.putExtra("remove", true);
                startActivity(intent);
                break;
        }
    }
}
