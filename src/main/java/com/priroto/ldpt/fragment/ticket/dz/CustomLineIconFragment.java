/*
 * Shows a paged, pull-to-refresh list of lines for the classification id passed in the fragment
 * arguments under lineClassifyId. On first creation it inflates and binds the layout and registers
 * with the presenter. It then sets up the toolbar and the LRecyclerView and requests page 1; later
 * calls return the cached view. selectLineClassifyIdResult appends each page to mList and keeps
 * the latest reply, so load-more can compare mList's size with the reported total. Pull-to-refresh
 * empties mList and starts again from page 1, and tapping a row opens TicketActivity for that
 * line.
 */
package com.priroto.ldpt.fragment.ticket.dz;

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
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.dz.CustomLineQueryAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.ClassifyContract;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyIdModel;
import com.priroto.ldpt.presenter.ClassifyPresenter;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class CustomLineIconFragment extends BaseMvpFragment implements ClassifyContract.selectByLineClassifyIdView {
    private View mView;
    private Activity activity;
    private CustomLineQueryAdapter mAdapter;

    private ClassifyContract.Presenter mPresenter;
    @BindView(R.id.dz_customline_icon_rv) LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.dz_custom_icon_view_none) LinearLayout ll_none;

    private SelectLineClassifyIdModel selectLineClassifyIdModel;
    private final List<SelectLineClassifyIdModel> mList = new ArrayList<>();
    private final int mPageSize = 10;
    /**
     * Page sent with the next request: load-more raises it, refresh resets it to 1, and a failed
     * reply after page 1 steps it back.
     */
    private int mCurrPage = 1;
    public static String FROM_LINE_ICON = "line_icon";
    /**
     * Stays null when the arguments lack the lineClassifyId key, and that null is then sent with
     * every request.
     */
    private String lineClassifyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mView) {

            mView = inflater.inflate(R.layout.fragment_custom_line_icon, container, false);
            ButterKnife.bind(this, mView);

            activity = getActivity();
            mPresenter = ClassifyPresenter.getPresenter().setselectLineClassifyId(this);
            mRecyclerView.forceToRefresh();

            initView();
        }
        return mView;
    }

    private void initView(){
        getFrom();
        initToolbar();
        initRecyleView();
        initData();
    }

    /**
     * Must run before initData so the first request carries the classification id from the
     * arguments.
     */
    private void getFrom(){
        Bundle bundle = getArguments();
        if (bundle != null){
            if (bundle.containsKey("lineClassifyId")){
                lineClassifyId = bundle.getString("lineClassifyId");
            }
        }
    }

    private void initRecyleView(){
        mRecyclerView.setPullRefreshEnabled(true);
        mAdapter = new CustomLineQueryAdapter(activity);
        mAdapter.setData(mList);
        // The line adapter is wrapped in an LRecyclerViewAdapter, and the item clicks and change
        // notifications below go through that wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dp_10)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .build();
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Refresh clears the no-more flag, empties and redraws the list, then resets to page 1
        // before requesting, so the reply starts a fresh list instead of appending to old rows.
        mRecyclerView.setOnRefreshListener(() -> {
            mRecyclerView.setNoMore(false);
            mList.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mCurrPage = 1;
            initData();
        });
        // Load-more does nothing until a first reply has arrived. The total is parsed from the
        // reply's text, and a non-numeric total throws NumberFormatException. For example, with
        // total "25" and 20 lines loaded it requests page 3, while 30 loaded against 25 marks no
        // more.
        mRecyclerView.setOnLoadMoreListener(() -> {
            if (selectLineClassifyIdModel == null)
                return;

            if (mList.size() < Integer.parseInt(selectLineClassifyIdModel.getData().getTotal())){
                mCurrPage += 1;
                initData();
            }else {
                mRecyclerView.setNoMore(true);
            }
        });
        // The clicked position picks the line id from mList, which is sent to TicketActivity with
        // dz_schedule_list true and FROM_LINE_ICON under from.
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            String id = mList.get(position).getLineId();
            Intent intent = new Intent(activity, TicketActivity.class);
            intent.putExtra("dz_schedule_list", true);
            intent.putExtra("from", FROM_LINE_ICON);
            intent.putExtra("LineId", id);
            startActivity(intent);
        });

    }

    private void initToolbar(){
        // The toolbar gets the back icon, a white centre title and the bg_00BCD4 background;
        // tapping the back area finishes the host activity unless BaseMvpActivity.isClickable
        // returns false.
        Toolbar mToolbar = BaseMvpActivity.getToolbar(activity, mView);
        mToolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        mToolbar.getCenterText().setText("线路查询");
        mToolbar.getCenterText().setTextColor(0xFFFFFFFF);
        mToolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        mToolbar.hideLine();
        mToolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseMvpActivity.isClickable()) {
                    return;
                }
                activity.finish();
            }
        });
    }


    private void initData(){
        mPresenter.selectLineClassifyId(lineClassifyId,mCurrPage,mPageSize);
    }




    @Override
    public void selectLineClassifyIdResult(SelectLineClassifyIdModel model) {
        if (model.getCode().equals("9000")){
            if (model.getCode().equals("9000")){
                selectLineClassifyIdModel = model;
                List<SelectLineClassifyIdModel> list = model.getData().getLineArray();
                if (list!=null && list.size() != 0){
                    mList.addAll(list);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_none.setVisibility(View.GONE);
                    mRecyclerView.refreshComplete(list.size());
                }else {
                    // An empty page hides the list and shows ll_none only when mList holds no
                    // lines.
                    if (mList.isEmpty()){
                        mRecyclerView.setVisibility(View.GONE);
                        ll_none.setVisibility(View.VISIBLE);
                    }
                    // refreshComplete(0) still ends the loading indicator when the page brings no
                    // lines.
                    mRecyclerView.refreshComplete(0);
                }
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        } else {
            if (mCurrPage > 1) {
                mCurrPage--;
            }
            mRecyclerView.refreshComplete(0);
        }
    }
}
