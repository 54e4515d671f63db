/*
 * Shows the lines for one theme, keyed by a classify id taken from the fragment arguments. On the
 * first view creation it binds views and registers itself as the presenter's callback view. It
 * then sets up the toolbar and the list, and requests page 1 of 10 lines. The presenter answers
 * through selectLineByThematicCodeResult. That method loads the theme image, refills the shared
 * mList held by the adapter, and switches between the scroll view and the empty placeholder.
 * Tapping a line opens TicketActivity with the classify id and that line's id.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.dz.CustomSpecialAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.ClassifyContract;
import com.priroto.ldpt.data.model.dz.SelectLineByThematicCodeModel;
import com.priroto.ldpt.presenter.ClassifyPresenter;
import com.priroto.ldpt.util.GlideUtil;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CustomSpecialFragment extends BaseMvpFragment implements ClassifyContract.selectLineByThematicCodeView {

    /**
     * Sent as the "from" extra on every line tap.
     */
    public static String FROM_SPECIAL = "special";

    @BindView(R.id.dz_custom_special_view_none)
    LinearLayout ll_none;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.special_img)
    ImageView special_img;
    @BindView(R.id.dz_customline_special_rv)
    RecyclerView mRecyclerView;

    /**
     * Cached root view: onCreateView inflates and initialises only while this is null, so a later
     * call returns the same views without rebinding or re-requesting.
     */
    private View mView;
    private Activity activity;
    private ClassifyContract.Presenter mPresenter;
    private SelectLineByThematicCodeModel selectLineByThematicCodeModel;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private CustomSpecialAdapter mAdapter;
    /**
     * Owned by this fragment and handed to the adapter; it is cleared and refilled in place on
     * each non-empty result, never replaced.
     */
    private final List<SelectLineByThematicCodeModel.LineArray> mList = new ArrayList<>();

    private final int mPageSize = 10;       // 每页请求个数
    private final int mCurrPage = 1;        // 第几页

    /**
     * Stays null when the arguments lack "lineClassifyId"; that null then goes both into the
     * request and into the "actionId" extra.
     */
    private String lineClassifyId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_custom_special, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            // Registers this fragment as the presenter's result view; it must happen before
            // initView, because initData calls mPresenter.
            mPresenter = ClassifyPresenter.getPresenter().setselectLineByThematicCode(this);
            initView();
        }
        return mView;
    }


    private void initView() {
        // getFrom must run before initData so that lineClassifyId is set when the request is sent;
        // initToolbar relies on mView and activity assigned just before.
        getFrom();
        initToolbar();
        initRecyleView();
        initData();
    }

    private void getFrom() {
        Bundle extras = getArguments();
        if (extras == null || !extras.containsKey("lineClassifyId")) {
            return;
        }
        lineClassifyId = extras.getString("lineClassifyId");
    }

    private void initRecyleView() {
        mAdapter = new CustomSpecialAdapter(activity);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BaseMvpActivity.myActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(30));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClickListener(new CustomSpecialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelectLineByThematicCodeModel.LineArray line) {
                Intent intent = new Intent(activity, TicketActivity.class);
                intent.putExtra("dz_schedule_list", true);
                intent.putExtra("from", FROM_SPECIAL);
                // The item's line id travels with the classify id, so the next screen receives
                // both keys.
                intent.putExtra("actionId", lineClassifyId);
                intent.putExtra("LineId", line.getLineId());
                startActivity(intent);
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("线路专题");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps rejected by BaseMvpActivity.isClickable are ignored; an accepted tap
                // finishes the whole host activity rather than only this fragment.
                if (!BaseMvpActivity.isClickable()) {
                    return;
                }
                activity.finish();
            }
        });
    }


    private void initData() {
        // The page fields are final, so this always asks for page 1 with 10 items.
        mPresenter.selectLineByThematicCode(lineClassifyId, mCurrPage, mPageSize);
    }

    @Override
    public void selectLineByThematicCodeResult(SelectLineByThematicCodeModel result) {
        // Results with any other code are ignored, and the views keep whatever state they had.
        if (result.getCode().equals("9000")) {
            if (!result.getCode().equals("9000")) {
                return;
            }
            selectLineByThematicCodeModel = result;
            String thematicUrl = result.getData().getThematicUrl();
            // The theme image is loaded even when the line list is empty.
            GlideUtil.loadImage(special_img, thematicUrl);
            List<SelectLineByThematicCodeModel.LineArray> lineArray = result.getData().getLineArray();
            // With 3 lines, mList becomes exactly those 3 and the scroll view is shown. With a
            // null or empty list, mList is left unchanged and only the placeholder is shown.
            if (lineArray != null && lineArray.size() != 0) {
                mList.clear();
                mList.addAll(lineArray);
                mAdapter.setData(mList);
                nestedScrollView.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
            } else {
                nestedScrollView.setVisibility(View.GONE);
                ll_none.setVisibility(View.VISIBLE);
            }
            // Runs after either branch, so the adapter redraws from mList in both cases.
            mAdapter.notifyDataSetChanged();
        }
    }


}
