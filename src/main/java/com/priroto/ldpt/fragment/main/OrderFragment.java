/*
 * Order lookup tab of the home screen, with a toolbar that has no back button and four image
 * entries. When BaseMvpActivity.checkUser returns true, the long-distance and custom entries start
 * OrderActivity with a list flag and a type string; the two remaining entries do nothing.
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
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.view.widget.Toolbar;

/**
 * 首页
 * 2.订单查询
 */
public class OrderFragment extends BaseMvpFragment {

    /**
     * Cached root view, so inflation, binding and toolbar setup run once per fragment instance.
     */
    private View mView;
    /**
     * The cast requires a MainActivity host.
     */
    private MainActivity activity;

    //长途订单
    @BindView(R.id.img_order_ct)
    ImageView img_order_ct;

    //定制订单
    @BindView(R.id.img_order_dz)
    ImageView img_order_dz;

    @BindView(R.id.img_order_fc)
    ImageView img_order_fc;

    @BindView(R.id.img_order_zt)
    ImageView img_order_zt;


    /**
     * Returning the cached view on later calls keeps the bindings made the first time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_order, container, false);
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
        toolbar.getCenterText().setText("订单查询");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
    }

    @OnClick({R.id.img_order_ct, R.id.img_order_dz, R.id.img_order_fc, R.id.img_order_zt})
    public void onclick(View v) {

        // When checkUser returns false, no page opens.
        if (BaseMvpActivity.checkUser()) {
            Intent intent = null;

            switch (v.getId()) {
                case R.id.img_order_ct:

                    // Long-distance orders: ct_order_list is true and type is "ct_order".
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("ct_order_list", true);
                    intent.putExtra("type", "ct_order");
                    startActivity(intent);

                    break;

                case R.id.img_order_dz:

                    // Custom orders: dz_order_list is true and type is "dz_order".
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("dz_order_list", true);
                    intent.putExtra("type", "dz_order");
                    startActivity(intent);
                    break;

                // This entry and the next one have no action.
                case R.id.img_order_fc:

                    break;

                case R.id.img_order_zt:

                    break;
            }

        }


    }
}
