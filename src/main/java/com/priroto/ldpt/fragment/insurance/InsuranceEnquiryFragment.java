/*
 * Shows the insured people of one order's insurance in a list inside OrderActivity. On first view
 * creation it reads orderNo and from from the arguments, sets up the toolbar and list, then asks
 * the InsurancePresenter for page 1 with 10 records. The presenter answers through
 * selectOrderInsuranceListResult, which fills the shared mList and stores the product and supplier
 * IDs that the toolbar's terms button needs later. The request repeats whenever the fragment is
 * shown again, and back navigation restarts OrderActivity with extras chosen by the from argument.
 */
package com.priroto.ldpt.fragment.insurance;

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

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.activity.ticket.InsuranceWebActivity;
import com.priroto.ldpt.adapter.insurance.InsuranceEnquiryAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.InsuranceContract;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceListModel;
import com.priroto.ldpt.presenter.InsurancePresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险查询
 */
public class InsuranceEnquiryFragment extends BaseMvpFragment implements InsuranceContract.selectOrderInsuranceListView {

    /**
     * Root view kept across onCreateView calls, so inflation, binding and the first load happen
     * only once per instance.
     */
    private View mView;
    /**
     * Host activity, cast in onCreateView; the cast requires the fragment to be attached to an
     * OrderActivity.
     */
    private OrderActivity activity;


    /**
     * 订单编号
     */
    private String orderNo;


    /**
     * 来自
     */
    private String from;


    /**
     * 产品ID
     */
    private String insuranceProductId;


    /**
     * 提供商ID
     */
    private String insuranceSupplierId;


    /**
     * Presenter obtained with this fragment registered as its result view.
     */
    private InsuranceContract.Presenter mPresenter;


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.activity_ticket_view_none)
    LinearLayout ll_none;


    /**
     * Backing list handed to the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps the same reference.
     */
    private final List<SelectOrderInsuranceListModel.insuredInfo> mList = new ArrayList<>();
    private InsuranceEnquiryAdapter mAdapter;

    /**
     * Fixed at page 1 and size 10, so only the first ten records are ever requested.
     */
    private final int currPage = 1;
    private final int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_insurance_enquiry, container, false);
            ButterKnife.bind(this, mView);
            activity = (OrderActivity) getActivity();
            mPresenter = InsurancePresenter.getPresenter().setselectOrderInsuranceList(this);
            initView();
        }
        return mView;
    }

    /**
     * getFrom must run before getData, because the request uses the orderNo read from the
     * arguments.
     */
    private void initView() {
        getFrom();
        initToolbar();
        initRecyleView();

        getData();
    }


    /**
     * Either value stays null when its key is missing or when there are no arguments.
     */
    private void getFrom() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            if (mBundle.containsKey("orderNo")) {
                orderNo = mBundle.getString("orderNo");
            }

            if (mBundle.containsKey("from")) {
                from = mBundle.getString("from");
            }
        }
    }


    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("保险查询");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();

        // The terms page opens only after a successful result has set both IDs; before that, or if
        // either ID is blank, the tap does nothing.
        toolbar.getRightView("保险条款", getResources().getColor(R.color.bg_white)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isNotBlank(insuranceProductId) && StringUtil.isNotBlank(insuranceSupplierId)) {
                    Intent mIntent = new Intent(BaseMvpActivity.myActivity, InsuranceWebActivity.class);
                    mIntent.putExtra("insuranceProductId", insuranceProductId);
                    mIntent.putExtra("insuranceSupplierId", insuranceSupplierId);
                    startActivity(mIntent);
                }
            }
        });
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InsuranceEnquiryFragment.this.back();
            }
        });
    }


    /**
     * The empty string is passed as the second query argument, and results arrive later in
     * selectOrderInsuranceListResult.
     */
    private void getData() {
        mPresenter.selectOrderInsuranceList(orderNo, "", currPage, pageSize);
    }

    private void initRecyleView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(30));
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new InsuranceEnquiryAdapter(activity, mList);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void selectOrderInsuranceListResult(SelectOrderInsuranceListModel mModel) {

        // Only a "9000" code with at least one record changes anything; any other response leaves
        // the list and both IDs as they were. Only the first record is read.
        if (mModel.getCode().equals("9000") && mModel.getData() != null && mModel.getData().size() > 0) {
            SelectOrderInsuranceListModel.OrderInsurance orderInsurance = mModel.getData().get(0);
            insuranceProductId = orderInsurance.getInsuranceProductId();
            insuranceSupplierId = orderInsurance.getInsuranceSupplierId();

            List<SelectOrderInsuranceListModel.insuredInfo> insuredInfoList = orderInsurance.getInsuredInfo();
            // A record with no insured people shows the empty placeholder instead of the list, and
            // mList keeps its previous contents.
            if (insuredInfoList == null || insuredInfoList.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                ll_none.setVisibility(View.VISIBLE);
            } else {
                mList.clear();
                mList.addAll(insuredInfoList);
                mAdapter.setData(mList);
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When the inherited isNeed flag is set, the press is consumed here by returning true and
        // is routed to back(); otherwise the base class decides.
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void back() {
        // Restarts OrderActivity with a flag chosen by from: "detail" adds ct_type "other" and
        // ct_order_detail, "detail_info" adds ct_refund_order_detail_info, and "refund_detail"
        // adds ct_refund_detail. Any other value adds only the remove flag set below.
        Intent intent = new Intent(activity, OrderActivity.class);

        if (from.equals("detail")) {  //从订单详情-进来
            intent.putExtra("ct_type", "other");
            intent.putExtra("ct_order_detail", true);

        } else if (from.equals("detail_info")) {   //从退票订单列表-详情-进来

            intent.putExtra("ct_refund_order_detail_info", true);

        } else if (from.equals("refund_detail")) {
            intent.putExtra("ct_refund_detail", true);

        }
        intent.putExtra("remove", true);
        startActivity(intent);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, so returning to it shows fresh
        // data.
        if (!hidden) {
            getData();
        }
    }
}
