/*
 * Shows one tab of a paged electronic-ticket list and opens a ticket's details when a row is
 * tapped. The "type" argument picks the tab, and getData turns it into a status code that it sends
 * to the presenter with the current page and a page size of 10. Pull-to-refresh clears the shared
 * list and restarts at page 1. Load-more advances the page until the list holds the reported
 * total. electronTicketQueryResult appends each returned page, toggles the empty view and ends the
 * refresh state. lazyLoad fetches only once the view is built, the fragment is visible and no
 * result has arrived yet.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.adapter.dz.DZElectronicListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.LazyFragment;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.model.dz.ElectronicTicketQueryModel;
import com.priroto.ldpt.presenter.DZOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @pageName:电子票
 */
public class DZElectronicTabItemFragment extends LazyFragment implements DZOrderContract.electronTicketQueryView {

    private View mView;
    /**
     * Set in onCreateView after the presenter is attached, so lazyLoad cannot fetch before the
     * presenter and views exist.
     */
    private boolean isPrepared;//初始化完成标志
    /**
     * Set on any query result, successful or not, which stops lazyLoad from fetching again;
     * refresh and load-more fetch regardless of it.
     */
    private boolean mHasLoadedOnce;//是否已加载过

    private DZOrderContract.Presenter mPresenter;
    private Activity activity;

    /**
     * Last successful response; load-more reads its total and does nothing while this is still
     * null.
     */
    private ElectronicTicketQueryModel mDZElectronicModel;//我的电子票model
    /**
     * Accumulates every page fetched since the last refresh; row clicks index into it by adapter
     * position.
     */
    private final List<ElectronicTicketQueryModel.ElectronicTicket> mList = new ArrayList<>();//存放电子票集合
    private DZElectronicListAdapter mDZAdapter;
    private String type;//tab 类型
    /**
     * 页面类型
     */
    private int mType;

    @BindView(R.id.recyclerview)
    LRecyclerView mRecyclerView;

    @BindView(R.id.activity_electronic_view_none)
    LinearLayout ll_none;

    @BindView(R.id.btn_search_order)
    Button btn_search_order;

    private final int mPageSize = 10;
    /**
     * One-based page index; a failed response rolls it back by one, so the next load-more asks for
     * the same page again.
     */
    private int mCurrPage = 1; //当前页数
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    public DZElectronicTabItemFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt yields 0 for a missing key, so without this argument the fragment
            // behaves as the first tab.
            mType = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, so binding, presenter hookup and the first load
        // happen only on the first call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzelectronic_tab_item, container, false);
            ButterKnife.bind(this, mView);
            // The presenter must be set before lazyLoad, since getData calls it directly.
            mPresenter = DZOrderPresenter.getPresenter().setelectronTicketQuery(this);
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

    /**
     * 初始化 recyclerView
     **/
    private void initRecyleView() {
        //初始化　获取数据的显示类 并添加到　RecyclerView中 设置itemView
        mRecyclerView.setPullRefreshEnabled(true);
        mDZAdapter = new DZElectronicListAdapter(activity);
        mDZAdapter.setData(mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDZAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dp_10)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .build();
        mRecyclerView.addItemDecoration(divider);
        //设置数据显示类型
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //刷新
        mRecyclerView.setOnRefreshListener(() -> {
            // Clears any earlier no-more state so load-more works again after a refresh.
            mRecyclerView.setNoMore(false);
            //清除数据
            mList.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            //当前页数
            mCurrPage = 1;
            getData();
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(() -> {
            if (mDZElectronicModel == null) {
                return;
            }
            // The total arrives as a string. With a total of "25" and 20 rows listed, page 3 is
            // requested; once 25 rows are listed, no-more is shown instead. A non-numeric total
            // makes parseInt throw.
            if (mList.size() < Integer.parseInt(mDZElectronicModel.getData().getTotal())) {
                mCurrPage = mCurrPage + 1;
                getData();
            } else {
                mRecyclerView.setNoMore(true);
            }
        });

        //数据显示类的Item点击事件
        mLRecyclerViewAdapter.setOnItemClickListener((v, position) -> {
            //电子票详情
            String orderCode = mList.get(position).getOrderCode();
            // Opens the detail screen for the tapped row's order code, flagged as an
            // electronic-ticket detail request.
            Intent intent = new Intent(activity, ElectronicActivity.class);
            intent.putExtra("dz_electronic_detail", true);
            intent.putExtra("orderCode", orderCode);
            startActivity(intent);
        });
    }

    @OnClick({R.id.btn_search_order})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search_order) {
            // Ignores the tap whenever BaseMvpActivity.isClickable returns false.
            if (!BaseMvpActivity.isClickable())
                return;
            // Posts a plain string event before switching to the main screen and finishing the
            // current activity.
            EventBus.getDefault().post("dz_electronic");
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    private void getData() {
        // Tab 0 queries status "1" and tab 1 queries status "0"; any other mType sends no request.
        switch (mType) {
            case 0:
                mPresenter.electronTicketQuery("1", mCurrPage, mPageSize);
                type = "notmake";//待使用
                break;
            case 1:
                mPresenter.electronTicketQuery("0", mCurrPage, mPageSize);
                type = "history";//历史票
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        //第一次加载必须 如果缺少isPrepared 将会出现空指针异常
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getData();
    }


    @Override
    public void electronTicketQueryResult(ElectronicTicketQueryModel electronicTicketQueryModel) {
        mHasLoadedOnce = true;
        // Only code "9000" counts as success; any other code leaves the list as it is.
        if (electronicTicketQueryModel.getCode().equals("9000")) {
            mDZElectronicModel = electronicTicketQueryModel;
            //获取返回数据
            List<ElectronicTicketQueryModel.ElectronicTicket> electronTicketList = electronicTicketQueryModel.getData().getElectronTicketList();
            // An empty page hides the list and shows the empty view only while no tickets are
            // listed.
            if (electronTicketList == null || electronTicketList.size() == 0) {
                if (mList.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_none.setVisibility(View.VISIBLE);
                }
            } else {
                //加入新的数据
                mList.addAll(electronTicketList);
                mDZAdapter.setData(mList);
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
            }
            //刷新配置
            mRecyclerView.refreshComplete(electronTicketList == null ? 0 : electronTicketList.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // Undoes the page increment made by load-more so the failed page is retried; page 1 is
            // never lowered.
            if (mCurrPage > 1) {
                mCurrPage--;
            }
            mRecyclerView.refreshComplete(0);
        }
    }

    /**
     * 页面重新显示时触发懒加载
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again retries the first load if no result has arrived yet;
        // otherwise lazyLoad returns at once.
        if (!hidden) {
            lazyLoad();
        }
    }

}
