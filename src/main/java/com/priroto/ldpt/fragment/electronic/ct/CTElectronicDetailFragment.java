/*
 * Shows a ticket list screen. On the first view creation it inflates the layout, binds the
 * RecyclerView through ButterKnife, styles the toolbar and installs a CTElectronicTicketsAdapter.
 * This fragment passes no data to the adapter. Tapping any item opens ElectronicActivity with the
 * ct_electronic_gallery flag, and the back control finishes the host activity.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.adapter.ct.CTElectronicTicketsAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

public class CTElectronicDetailFragment extends BaseMvpFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyleview;

    private View mView;
    private CTElectronicTicketsAdapter mCTAdapter;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is cached in mView, so a later onCreateView call returns the same
        // views without binding again or building a new adapter. The activity captured here is
        // used by every later step.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctelectronic_detail, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        initToolbar();
        initRecyleView();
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
                // BaseMvpActivity.isClickable gates the back action, and a tap is ignored while it
                // returns false.
                if (!BaseMvpActivity.isClickable()) {
                    return;
                }
                activity.finish();
            }
        });
    }

    private void initRecyleView() {
        // The list is vertical and not reversed. SpacesItemDecoration is given 30, and up to 10
        // off-screen item views are kept. setHasFixedSize(false) lets the list's size follow its
        // contents.
        mRecyleview.setLayoutManager(new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyleview.addItemDecoration(new SpacesItemDecoration(30));
        mRecyleview.setItemViewCacheSize(10);
        mRecyleview.setHasFixedSize(false);
        mCTAdapter = new CTElectronicTicketsAdapter(activity);
        mRecyleview.setAdapter(mCTAdapter);

        // The listener receives no position, so every item opens the same screen with the same
        // single extra.
        mCTAdapter.setOnItemClickListener(new CTElectronicTicketsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                Intent intent = new Intent(activity, ElectronicActivity.class);
                intent.putExtra("ct_electronic_gallery", true);
                activity.startActivity(intent);
            }
        });
    }
}
