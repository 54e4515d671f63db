/*
 * Shows one tab of a paged order list, where the tab is chosen by an int "type" argument from 0 to
 * 3. The view is inflated and bound once, and this fragment registers itself with
 * CTOrderPresenter. getData then asks the presenter for page mCurrPage, ten rows at a time, using
 * a status code picked by mType. The presenter answers through getOrderListResult, which appends
 * rows to mList, a list shared with the adapter. Pull-to-refresh clears mList and restarts at page
 * 1. Load-more moves forward one page while fewer rows are held than the server's total count.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.adapter.ct.CTOrderListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.LazyFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.model.ct.CTOrderListModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class CTTabItemFragment extends LazyFragment implements CTOrderContract.getOrderListView {
    @BindView(R.id.recyclerview)
    LRecyclerView mRecyclerView;
    @BindView(R.id.activity_ticket_view_none)
    LinearLayout ll_none;
    private View mView;
    private CTOrderListAdapter mCTAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private Activity activity;
    /**
     * Set on the first presenter response of any kind, successful or not. Once true, lazyLoad
     * stops fetching on visibility alone.
     */
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    /**
     * The tab index, 0 to 3. It stays 0 when the arguments lack "type".
     */
    private int mType;
    private String type;
    private CTOrderContract.Presenter mOrderPresenter;
    private CTOrderListModel mCTModel;

    private final int ID_NONE = R.id.activity_ticket_view_none;

    /**
     * The same list instance is handed to the adapter, so any change here must be followed by
     * notifyDataSetChanged on the wrapping adapter.
     */
    private final List<CTOrderListModel.OrderModel> mList = new ArrayList<>();
    private final int mPageSize = 10;
    /**
     * The page number is 1-based. It only moves forward on load-more and back after a failed
     * response.
     */
    private int mCurrPage = 1;

    public CTTabItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("type")) {
            mType = arguments.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so if the view is recreated, binding, presenter
        // registration and list setup do not run again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_cttab_item, container, false);
            ButterKnife.bind(this, mView);
            // setOrderList registers this fragment as the receiver of getOrderListResult and
            // returns the presenter that getData calls.
            mOrderPresenter = CTOrderPresenter.getPresenter().setOrderList(this);
            //prepare为true，该Fragment可见时数据会加载。
            isPrepared = true;
            /**调用lazyload()*/
            lazyLoad();
            mRecyclerView.forceToRefresh();
            initView();
        }
        return mView;
    }

    private void initView() {
        initRecyleView();
    }

    private void initRecyleView() {
        mRecyclerView.setPullRefreshEnabled(true);
        mCTAdapter = new CTOrderListAdapter(activity);
        mCTAdapter.setData(mList, mType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCTAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置分隔线
        DividerDecoration decoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dp_10)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A refresh clears the rows and updates the adapter before resetting the page. Page 1 is
        // then fetched fresh instead of being appended to stale rows.
        mRecyclerView.setOnRefreshListener(() -> {
            mRecyclerView.setNoMore(false);
            mList.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mCurrPage = 1;
            getData();
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(() -> {
            // mCTModel holds the last successful response with data; until one arrives, load-more
            // does nothing.
            if (mCTModel == null) {
                return;
            }
            // For example, with a count of 25 and 20 rows held, page 3 is requested. With 25 rows
            // held, setNoMore(true) stops further loading.
            if (mList.size() < mCTModel.getData().getCount()) {
                mCurrPage++;
                getData();
            } else {
                mRecyclerView.setNoMore(true);
            }
        });


        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            String orderNo = mList.get(position).getOrderNo();
            String orderStatus = mList.get(position).getOrderStatus();
            String refundSerialNumber = mList.get(position).getRefundSerialNumber();

            // Tabs 0 to 2 open the normal order detail with its status. Tab 3 opens the refund
            // detail with the refund serial number. Any other mType ignores the click.
            switch (mType) {
                case 0:
                case 1:
                case 2:
                    Intent intent = new Intent(BaseMvpActivity.myActivity, OrderActivity.class);
                    intent.putExtra("ct_order_detail", true);
                    intent.putExtra("ct_type", "other");
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderStatus", orderStatus);
                    BaseMvpActivity.myActivity.startActivity(intent);
                    break;
                case 3:
                    Intent intent1 = new Intent(BaseMvpActivity.myActivity, OrderActivity.class);
                    intent1.putExtra("ct_refund_order_detail_info", true);
                    intent1.putExtra("from", "order_list");
                    intent1.putExtra("orderNo", orderNo);
                    intent1.putExtra("refundSerialNumber", refundSerialNumber);
                    BaseMvpActivity.myActivity.startActivity(intent1);
                    break;
            }
        });


    }

    @Override
    protected void lazyLoad() {
        // isVisible and isRefresh are inherited flags. The first fetch needs the view to be
        // prepared, the tab to be visible and no earlier response.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            this.getData();
            return;
        }
        // isRefresh is a one-shot request: it triggers a single fetch and is reset right after.
        if (isRefresh) {
            this.getData();
            //当标识刷新页面数据时重新进行数据获取，然后回到原来的值
            isRefresh = false;
        }
    }

    private void getData() {
        // Each tab maps to a status code from "00" to "03" and records a matching label in type.
        // An mType outside 0 to 3 sends no request.
        switch (mType) {
            case 0:
                mOrderPresenter.getOrderList("", "", "00", mCurrPage, mPageSize);    //未支付
                type = "pay";
                break;
            case 1:
                mOrderPresenter.getOrderList("", "", "01", mCurrPage, mPageSize);    //待出行
                type = "totraval";
                break;
            case 2:
                mOrderPresenter.getOrderList("", "", "02", mCurrPage, mPageSize);
                type = "finish";
                break;
            case 3:
                mOrderPresenter.getOrderList("", "", "03", mCurrPage, mPageSize);
                type = "refund";
                break;
        }
    }

    @Override
    public void getOrderListResult(CTOrderListModel orderListModel) {
        mHasLoadedOnce = true;
        // "9000" is treated as success; any other code goes to the failure branch.
        if (orderListModel.getCode().equals("9000")) {
            //判断是否有车票
            if (orderListModel.getData() == null || String.valueOf(orderListModel.getData()).equals("")) {
                mRecyclerView.setVisibility(View.GONE);
                ll_none.setVisibility(View.VISIBLE);
                mRecyclerView.refreshComplete(0);
            } else {
                mCTModel = orderListModel;
                List<CTOrderListModel.OrderModel> result = orderListModel.getData().getResult();
                if (result == null || result.size() == 0) {
                    // An empty page that comes after earlier pages keeps the existing rows on
                    // screen; the empty view appears only when nothing has been loaded.
                    if (mList.isEmpty()) {
                        mRecyclerView.setVisibility(View.GONE);
                        ll_none.setVisibility(View.VISIBLE);
                    }
                } else {
                    mList.addAll(result);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_none.setVisibility(View.GONE);
                }
                // The count passed is the size of this page alone, or 0 when the result is null.
                mRecyclerView.refreshComplete(result == null ? 0 : result.size());
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed page is rolled back so that the next load-more asks for it again. For
            // example, a failed page 3 sets mCurrPage to 2, and the next load-more requests page
            // 3.
            if (mCurrPage > 1) {
                mCurrPage--;
            }
            mRecyclerView.refreshComplete(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again goes through lazyLoad, which fetches only before the first
        // response or when isRefresh is set.
        if (!hidden) {
            lazyLoad();
        }
    }

}
