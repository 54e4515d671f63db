/*
 * Shows a paged list of electronic tickets with pull-to-refresh and opens the chosen ticket's
 * detail screen. onCreateView registers this fragment with the shared CTOrderPresenter and
 * requests page 1. The presenter answers through selectElectronicTicketResult, which appends each
 * page to mList, the list given to CTElectronicListAdapter and wrapped by LRecyclerViewAdapter.
 * Refresh empties mList and resets currPage to 1. Load-more advances currPage only while fewer
 * than the reported total are held, and a failed response steps currPage back.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.priroto.ldpt.adapter.ct.CTElectronicListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class CTElectronicListFragment extends BaseMvpFragment implements CTOrderContract.selectElectronicTicketView {

    @BindView(R.id.recyclerview)
    LRecyclerView mRecyclerView;

    @BindView(R.id.ll_view_none)
    LinearLayout ll_view_none;

    @BindView(R.id.btn_search_schedule)
    Button btn_search_schedule;

    @BindView(R.id.btn_search_order)
    Button btn_search_order;

    private View mView;
    private Activity activity;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * This is the row source handed to the adapter through setData. Here it is only ever cleared
     * or appended, never replaced, followed by a notify on the wrapper.
     */
    private final List<SelectElectronicTicketModel.ElectronTicket> mList = new ArrayList<>();
    private SelectElectronicTicketModel mCTModel;
    private CTOrderContract.Presenter mPresenter;
    /**
     * currPage starts at 1 and pageSize stays 10. After pages 1 and 2 succeed, currPage is 2 and
     * up to 20 tickets are held.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private CTElectronicListAdapter mCTAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctelectronic_list, container, false);
            ButterKnife.bind(this, mView);
            // Registers this fragment as the result view before initData sends the first request.
            mPresenter = CTOrderPresenter.getPresenter().setselectElectronicTicket(this);
            mRecyclerView.forceToRefresh();
            activity = getActivity();
            initView();
        }

        return mView;
    }

    private void initView() {
        initToolbar();
        initRecyleView();
        initData();
    }

    private void initData() {
        mPresenter.selectElectronicTicket(currPage, pageSize);
    }

    private void initRecyleView() {
        // Pull-to-refresh is switched on here, and the listener below handles it.
        mRecyclerView.setPullRefreshEnabled(true);

        mCTAdapter = new CTElectronicListAdapter(activity);
        mCTAdapter.setData(mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCTAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dp_10)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The refresh listener resets the no-more state so load-more works again. It empties the
        // rows and notifies before the request so stale tickets disappear at once, then asks for
        // page 1 again.
        mRecyclerView.setOnRefreshListener(() -> {
            mRecyclerView.setNoMore(false);
            mList.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            currPage = 1;
            initData();
        });

        mRecyclerView.setOnLoadMoreListener(() -> {
            // mCTModel stays null until the first successful response, so a load-more before then
            // does nothing.
            if (mCTModel == null) {
                return;
            }

            // The total arrives as a string and Integer.valueOf parses it, so a non-numeric total
            // throws. With a total of "25": 20 held requests page 3, and once 25 are held the list
            // is marked as having no more.
            if (mList.size() < Integer.valueOf(mCTModel.getData().getTotal())) {
                currPage++;
                initData();
            } else {
                // everything has been loaded
                mRecyclerView.setNoMore(true);
            }
        });

        // Position indexes mList directly. The type value "electronic_list" is the one
        // CTElectronicTicketDetailFragment's back handler checks to return to the list.
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            String orderCode = mList.get(position).getOrderCode();
            Intent intent = new Intent(activity, ElectronicActivity.class);
            intent.putExtra("ct_electronic_TICKET_DETAIL", true);
            intent.putExtra("orderCode", orderCode);
            intent.putExtra("type", "electronic_list");
            activity.startActivity(intent);
        });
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
                if (!BaseMvpActivity.isClickable()) {
                    return;
                }
                activity.finish();
            }
        });
    }

    @OnClick({R.id.btn_search_schedule, R.id.btn_search_order})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_schedule:
                break;
            case R.id.btn_search_order:
                break;
        }
    }

    @Override
    public void selectElectronicTicketResult(SelectElectronicTicketModel selectElectronicTicketModel) {
        // Only code "9000" counts as success. The latest successful response is kept so that
        // load-more can read its total.
        if (selectElectronicTicketModel.getCode().equals("9000")) {
            mCTModel = selectElectronicTicketModel;
            SelectElectronicTicketModel data = selectElectronicTicketModel.getData();
            List<SelectElectronicTicketModel.ElectronTicket> electronList = data.getElectronTicketList();
            if (electronList == null || electronList.size() == 0) {
                // The empty placeholder replaces the list only when nothing has been loaded. An
                // empty later page leaves the loaded rows visible.
                if (mList.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_view_none.setVisibility(View.VISIBLE);
                }
                // refreshComplete receives the number of rows just added: 0 here, and the page
                // size in the else branch.
                mRecyclerView.refreshComplete(0);
            } else {
                mList.addAll(electronList);
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_view_none.setVisibility(View.GONE);
                mRecyclerView.refreshComplete(electronList.size());
            }
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // On failure, this undoes load-more's increment so the next attempt asks for the same
            // page. Page 1 never goes lower.
            if (currPage > 1) {
                currPage--;
            }
            mRecyclerView.refreshComplete(0);
        }

    }

}
