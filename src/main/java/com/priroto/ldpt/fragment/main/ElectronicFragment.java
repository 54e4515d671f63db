/*
 * Electronic ticket wallet tab of the home screen, with a toolbar that has no back button and four
 * image entries. When BaseMvpActivity.checkUser returns true, the custom and long-distance entries
 * open ElectronicActivity with a boolean extra naming the list to show; the other two entries do
 * nothing.
 */
package com.priroto.ldpt.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.view.widget.Toolbar;

/**
 * <p>
 * 电子票夹
 */
public class ElectronicFragment extends BaseMvpFragment {

    /**
     * Cached root view; inflation, binding and toolbar setup happen only on the first
     * onCreateView.
     */
    private View mView;
    /**
     * The cast requires the host to be a MainActivity.
     */
    private MainActivity activity;

    @BindView(R.id.img_dz)
    ImageView img_dz;
    @BindView(R.id.img_ct)
    ImageView img_ct;
    @BindView(R.id.img_fc)
    ImageView img_fc;
    @BindView(R.id.img_zt)
    ImageView img_zt;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_electronic, container, false);
            ButterKnife.bind(this, mView);
            activity = (MainActivity) getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        // The back area is hidden, so the page has no back action.
        toolbar.getLeftBackLL().setVisibility(View.GONE);
        toolbar.getCenterText().setText("电子票夹");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
    }

    @OnClick({R.id.img_dz, R.id.img_ct, R.id.img_fc, R.id.img_zt})
    public void onclick(View v) {

        // When checkUser returns false, no entry opens. Each entry that does open sets exactly one
        // boolean extra, dz_electronic_list or ct_electronic_list, to true.
        if (BaseMvpActivity.checkUser()) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.img_dz:
                    intent = new Intent(activity, ElectronicActivity.class);
                    intent.putExtra("dz_electronic_list", true);
                    startActivity(intent);
                    break;

                case R.id.img_ct:
                    intent = new Intent(activity, ElectronicActivity.class);
                    intent.putExtra("ct_electronic_list", true);
                    startActivity(intent);
                    break;

                // img_fc and img_zt are bound and clickable but have no action.
                case R.id.img_fc:
                    break;

                case R.id.img_zt:
                    break;

            }
        }
    }

}
