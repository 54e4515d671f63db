/*
 * Shows a long-distance electronic ticket card. onCreateView inflates the layout once, binds its
 * views and runs initView, which fills the text fields and draws a one-dimensional barcode into
 * the image view. The inflated view is cached in mView, so later calls return the same view
 * without binding or filling it again. setLayout resizes the ll_layout container to a given width
 * and height.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.data.model.ct.TicketsInfoModel;
import com.priroto.ldpt.util.Util;

/**
 * 长途电子界面
 */
public class CTElectronicTicketFragment extends BaseMvpFragment {

    private View mView;
    private Activity activity;
    @BindView(R.id.fragment_electronic_ticket_id)
    TextView tv_id;
    @BindView(R.id.fragment_electronic_ticket_name)
    TextView tv_name;
    @BindView(R.id.fragment_electronic_ticket_seat_type)
    TextView tv_seat_type;
    @BindView(R.id.fragment_electronic_ticket_seat)
    TextView tv_seat;
    @BindView(R.id.fragment_electronic_ticket_window)
    TextView tv_window;
    @BindView(R.id.fragment_electronic_ticket_iv)
    ImageView iv;
    @BindView(R.id.fragment_electronic_ticket_no)
    TextView tv_no;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    public CTElectronicTicketFragment (){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is null only on the first call for this instance, so binding and initView run
        // once. The activity is captured here before initView uses it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctelectronic_ticket, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        // Any exception while filling the views is printed, and the remaining steps are skipped,
        // leaving later views unset. One such case is a missing arguments bundle, which makes
        // getArguments() return null.
        try {
            TicketsInfoModel ticketsInfoModel = getArguments().getParcelable("bean");
            ll_page.setVisibility(View.VISIBLE);
            tv_seat_type.setText("座位号");
            tv_seat.setText("3");
            tv_window.setText("1");
            tv_name.setText("张三");
            tv_id.setText("000000199001010000");
            tv_no.setText("（016）09312345678904");
            Util.getDisplayWidth(activity);
            // The barcode bitmap is built at 335 by 40, and FIT_XY then stretches it to the image
            // view's bounds whatever its aspect ratio.
            Bitmap bitmap = Util.CreateOneDCode("09312345678904",335,40);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageBitmap(bitmap);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setLayout(int width,int height){
        // The cast requires ll_layout to sit inside a LinearLayout. The existing params object is
        // changed in place and set again so the new size takes effect on the next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_layout.getLayoutParams();
        params.width = width; //新宽度
        params.height = height; //新高度

        ll_layout.setLayoutParams(params);
    }


}
