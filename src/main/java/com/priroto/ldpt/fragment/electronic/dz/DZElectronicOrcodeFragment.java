/*
 * Shows one ticket's number and a QR code built from it, both read from the "ticketNo" argument
 * when the view is first created. The toolbar back button and a system back press (when the
 * inherited isNeed flag is true) both call back. back does not pop this fragment; it starts
 * ElectronicActivity with the extras "dz_electronic_detail" and "remove".
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.util.QRCodeUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

/**
 * remark     : 电子票二维码页面
 */
public class DZElectronicOrcodeFragment extends BaseMvpFragment {

    private View mView;
    private Activity activity;

    @BindView(R.id.tv_orcode_ticketNo)
    TextView tv_ticketNo;
    @BindView(R.id.img_orcode)
    ImageView img_orcode;

    private String ticketNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, argument reading and QR generation happen only on the first call; later calls
        // return the cached view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzelectronic_orcode, container, false);
            ButterKnife.bind(this, mView);

            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        getFrom();
        initToolbar();
    }

    private void getFrom() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without the "ticketNo" key, the text and image keep whatever the layout gives them.
            if (arguments.containsKey("ticketNo")) {
                ticketNo = arguments.getString("ticketNo");

                tv_ticketNo.setText(ticketNo);

                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_orcode_img);
                // The QR code encodes the ticket number with the icon_orcode_img drawable as a
                // logo; 200 is the size argument passed to QRCodeUtil.
                img_orcode.setImageBitmap(QRCodeUtil.createQRCodeWithLogo(ticketNo, 200, logo));
            }
        }

    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("定制班线电子票");
        toolbar.getCenterText().setTextColor(0xFFFFFFFF);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

    }

    @Override
    public boolean onBackPressed() {
        //点击返回时要去收软键盘
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When isNeed is set, back is handled here and true marks the press as consumed; otherwise
        // the base class decides.
        if (isNeed)//如果是弹窗类型的页面，直接关闭
        {
            back();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void back() {
        // Returning is done by starting ElectronicActivity with two boolean extras rather than by
        // finishing or popping this fragment.
        Intent intent = new Intent(activity, ElectronicActivity.class);
        intent.putExtra("dz_electronic_detail", true);
        intent.putExtra("remove", true);
        startActivity(intent);
    }
}
