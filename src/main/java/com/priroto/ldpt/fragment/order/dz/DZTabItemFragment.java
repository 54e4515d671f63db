/*
 * Shows one tab of a paged order list, where an integer type from the fragment arguments chooses
 * which orders are requested and which detail screen opens on a click. onCreate reads the type.
 * onCreateView inflates and caches the view, binds it, registers with the presenter, sets up the
 * list and calls lazyLoad for the first request. Pull-to-refresh, load-more and lazyLoad all go
 * through getData, which asks the presenter for page mCurrPage of mPageSize orders. Results arrive
 * in selectOrderByTypeResult, which appends each page to mList and keeps the last successful
 * response for the load-more check.
 */
package com.priroto.ldpt.fragment.order.dz;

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
import com.priroto.ldpt.adapter.dz.DZOrderListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.LazyFragment;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.model.dz.OrderByTypeModel;
import com.priroto.ldpt.presenter.DZOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class DZTabItemFragment extends LazyFragment implements DZOrderContract.selectOrderByTypeView {


    @BindView(R.id.recyclerview)
    LRecyclerView mRecyclerView;

    @BindView(R.id.activity_ticket_view_none)
    LinearLayout ll_none;

    private final int ID_NONE = R.id.activity_ticket_view_none;

    private int mType;//订单类型
    private boolean isPrepared;           //标志位：View已经初始化完成
    private boolean mHasLoadedOnce;        //标志位：是否已被加载过一次，第二次就不再去请求数据了

    //	 view

    private View mView;    //缓存Fragment view
    private DZOrderContract.Presenter mPresenter;

    private Activity activity;

    private DZOrderListAdapter mDZAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * This is the same list the adapter is given in initRecyleView, so the adapter shows it and
     * click positions index into it. Pages are appended to it, and only a refresh clears it.
     */
    private final List<OrderByTypeModel.OrderModel> mList = new ArrayList<>();
    private final int mPageSize = 10;
    private int mCurrPage = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle!=null&&bundle.containsKey("type")){
            mType = bundle.getInt("type");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is cached, so binding, presenter setup and list setup happen once per fragment
        // instance. Later calls return the same view without re-inflating it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dztab_item, container, false);

            ButterKnife.bind(this, mView);

            // The presenter comes from DZOrderPresenter.getPresenter(), with this fragment
            // registered to receive the selectOrderByType results.
            mPresenter = DZOrderPresenter.getPresenter().setselectOrderByType(this);

            // isPrepared has to be set before lazyLoad, because lazyLoad skips the first fetch
            // while it is false.
            isPrepared = true;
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
        mDZAdapter = new DZOrderListAdapter(activity);
        mDZAdapter.setData(mList);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDZAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dp_10)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A refresh clears the list and goes back to page 1 before requesting, so the response
        // starts a fresh list instead of adding to the old one.
        mRecyclerView.setOnRefreshListener(() -> {
            mRecyclerView.setNoMore(false);
            mList.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mCurrPage = 1;
            getData();
        });
        mRecyclerView.setOnLoadMoreListener(() -> {
            // Load-more does nothing until one successful response has supplied a total count.
            if (orderByTypeModel ==null)
            return;
            // The server's total is parsed as an integer and compared with the rows already held.
            // For example, with 10 per page and a total of 23, three pages fill mList to 23, so
            // the next load-more sets no-more instead of asking for page 4.
            if (mList.size() < Integer.parseInt( orderByTypeModel.getData().getTotal())){

                mCurrPage++;
                getData();
            }else {
                mRecyclerView.setNoMore(true);
            }

        });

        mLRecyclerViewAdapter.setOnItemClickListener((view, i) -> {
            String orderCode = mList.get(i).getOrderCode();

            switch (mType){
            // Type 0 has no body of its own and falls through, so it opens the same detail screen
            // as types 1 and 2.
            case 0:

            case 1:
            case 2:
                Intent intent = new Intent(BaseMvpActivity.myActivity, OrderActivity.class);
                intent.putExtra("dz_order_detail",true);
                intent.putExtra("dz_type","other");
                intent.putExtra("orderCode", orderCode);
                BaseMvpActivity.myActivity.startActivity(intent);

                break;
            // Type 3 opens a different detail screen on OrderActivity, marked as coming from the
            // order list.
            case 3:
                Intent intent1 = new Intent(BaseMvpActivity.myActivity, OrderActivity.class);
                intent1.putExtra("dz_order_detail_info",true);
                intent1.putExtra("from","order_list");
                intent1.putExtra("orderCode", orderCode);
                BaseMvpActivity.myActivity.startActivity(intent1);
                break;
            }

        });
    }


    @Override
    protected void lazyLoad() {
        // A full first load happens only when the view is prepared, visible and not yet loaded.
        // Otherwise a pending isDZRefresh still forces one fetch, and the flag is then cleared.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {

            if (isDZRefresh){
                getData();
                isDZRefresh=false;
            }

            return;
        }

        getData();


    }
    private String type;
    /**
     * Maps tab types 0 to 3 to the request codes "00" to "03" and sets type to match. Any other
     * mType sends no request.
     */
    private void getData() {
        switch (mType){
        case 0:
            mPresenter.selectOrderByType("00",mCurrPage, mPageSize);
            type="pay";
            break;
        case 1:
            mPresenter.selectOrderByType("01",mCurrPage, mPageSize);
            type="totraval";
            break;
        case 2:
            mPresenter.selectOrderByType("02",mCurrPage, mPageSize);
            type="finish";
            break;
        case 3:
            mPresenter.selectOrderByType("03",mCurrPage, mPageSize);
            type="refund";
            break;
        }
    }

    // 重新显示Fragment时刷新数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    private OrderByTypeModel orderByTypeModel;

    @Override
    public void selectOrderByTypeResult(OrderByTypeModel orderByTypeModel) {
        // Set on every response, even a failed one, so lazyLoad will not load again by itself.
        // Only code "9000" changes the list.
        this.mHasLoadedOnce = true;
        if (orderByTypeModel.getCode().equals("9000")) {

            this.orderByTypeModel = orderByTypeModel;

            List<OrderByTypeModel.OrderModel> orderArray = orderByTypeModel.getData().getOrderArray();
            // The empty view appears only when the list is still empty and this page brought
            // nothing. An empty later page leaves the rows already shown in place.
            if ((orderArray == null || orderArray.size() == 0) && mList.isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
                ll_none.setVisibility(View.VISIBLE);

            } else {
                if (orderArray != null) {
                    mList.addAll(orderArray);
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
            }
            // The library is told how many rows this page added, or 0 when the array is null.
            mRecyclerView.refreshComplete(orderArray == null ? 0 : orderArray.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // On a failed response the page number is stepped back, so the next load-more asks for
            // the same page again. For example, if page 3 fails, mCurrPage returns to 2 and the
            // next load-more requests page 3 once more.
            if (mCurrPage > 1) {
                mCurrPage--;
            }
            mRecyclerView.refreshComplete(0);
        }
    }


}
