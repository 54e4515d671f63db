/*
 * Shows lines from one fixed line classification, plus a strip of classification icons hosted in a
 * child TicketIconFragment. onCreateView inflates and binds the layout only on the first call and
 * returns the cached view afterwards. The first call also hands this fragment to the presenter for
 * two requests, whose replies arrive through the two view interfaces it implements. initView adds
 * the icon fragment and sets up the RecyclerView. It then asks for page 1 of ten lines and for the
 * classification list. Selecting a line opens TicketActivity with that line's id.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.dz.CustomLineAdapter;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.ClassifyContract;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyIdModel;
import com.priroto.ldpt.data.model.dz.SelectLineClassifyModel;
import com.priroto.ldpt.presenter.ClassifyPresenter;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CustomLineFragment  extends BaseMvpFragment implements ClassifyContract.selectByLineClassifyIdView, ClassifyContract.selectLineClassifyView {
    private View mView;
    private Activity activity;
    private CustomLineAdapter mAdapter;
    private ClassifyContract.Presenter mPresenter;
    @BindView(R.id.customLine_recyleview) RecyclerView mRecyclerView;

    private final List<SelectLineClassifyIdModel> mList = new ArrayList<>();
    /**
     * Only page mCurrPage with mPageSize lines is requested; both are final, so this screen never
     * loads beyond the first ten lines.
     */
    private final int mPageSize = 10;
    private final int mCurrPage = 1;
    private final String lineClassifyId = "1064805524678733825";
    private SelectLineClassifyIdModel selectLineClassifyIdModel;
    /**
     * Sent as the from extra when a line on this screen is chosen.
     */
    public static String FROM_LINE = "line";
    private final int ID_FL_ICON = R.id.layout_customLine_icon;
    private TicketIconFragment ticketIconFragment;
    private FragmentManager mManager;
    @BindView(R.id.layout_customLine_icon) FrameLayout fl_icon;
    private ClassifyContract.Presenter mIconPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is cached, so when the view is recreated the same tree is returned without
        // rebinding or sending the requests again.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_custom_line, container, false);
            ButterKnife.bind(this, mView);

            activity = getActivity();
            // The chained setters register this fragment with the presenter as the view for the
            // line request and for the classification request.
            mPresenter = ClassifyPresenter.getPresenter().setselectLineClassifyId(this);
            mIconPresenter = ClassifyPresenter.getPresenter().setselectLineClassify(this);

            initView();
        }
        return mView;
    }

    private void initView(){
        // The icon fragment is added before any request goes out, so ticketIconFragment already
        // exists when selectLineClassifyResult calls setMenuIcon on it.
        initIconFragment();
        initRecyleView();
        initData();
        getData();
    }

    private void initData(){
        mPresenter.selectLineClassifyId(lineClassifyId,mCurrPage,mPageSize);
    }
    private void getData(){
        mIconPresenter.selectLineClassify();
    }

    private void initRecyleView(){
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Rows are spaced with SpacesItemDecoration(30); nested scrolling is off, so the list does
        // not scroll on its own inside a scrolling parent.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(30));
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new CustomLineAdapter(activity,mList);
        mRecyclerView.setAdapter(mAdapter);
        // A row click opens TicketActivity with dz_schedule_list set to true, the row's line id
        // under LineId, and FROM_LINE under from.
        mAdapter.setOnItemClickListener(new CustomLineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelectLineClassifyIdModel model) {
                String id = model.getLineId();
                Intent intent = new Intent(activity, TicketActivity.class);
                intent.putExtra("dz_schedule_list", true);
                intent.putExtra("LineId", id);
                intent.putExtra("from", FROM_LINE);
                startActivity(intent);
            }
        });

    }

    private void initIconFragment(){
        mManager = getChildFragmentManager();
        ticketIconFragment = new TicketIconFragment();
        // commitNowAllowingStateLoss attaches the child synchronously, before initView continues,
        // and does not throw if the state has already been saved.
        mManager.beginTransaction().add(R.id.layout_customLine_icon, ticketIconFragment).commitNowAllowingStateLoss();
    }


    @Override
    public void selectLineClassifyIdResult(SelectLineClassifyIdModel model) {
        if (model.getCode().equals("9000")){
            selectLineClassifyIdModel = model;

            List<SelectLineClassifyIdModel> list = model.getData().getLineArray();
            if (list == null || list.size() == 0)
                return;
            mList.clear();
            mList.addAll( list);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectLineClassifyResult(SelectLineClassifyModel model) {
        if (model.getCode().equals("9000")){
            List<SelectLineClassifyModel> list = model.getData().getLineClassifyArray();
            if (list != null && list.size() != 0){
                fl_icon.setVisibility(View.VISIBLE);
                ticketIconFragment.setMenuIcon(list);
            }else {
                fl_icon.setVisibility(View.GONE);
            }
        }
    }
}
