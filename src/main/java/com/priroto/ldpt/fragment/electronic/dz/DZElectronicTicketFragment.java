/*
 * Shows one electronic ticket's pickup code, its full and half ticket counts, its seat numbers and
 * a QR code built from the pickup code. Data arrives only through EventBus. The fragment registers
 * when its view is created and unregisters in onDestroyView. Updata fills the views on the main
 * thread each time a ticket detail is posted. Tapping the magnifier opens an enlarged QR screen
 * for the last pickup code received.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.data.model.dz.ElectronicTicketDetailModel;
import com.priroto.ldpt.util.QRCodeUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子票详情
 */
public class DZElectronicTicketFragment extends BaseMvpFragment {

    @BindView(R.id.ll_full_ticket)
    LinearLayout ll_full_ticket;

    @BindView(R.id.ll_half_ticket)
    LinearLayout ll_half_ticket;

    /* 座位号 */
    @BindView(R.id.activity_electronic_detail_seatnumber_ll)
    LinearLayout activity_electronic_detail_seatnumber_ll;

    @BindView(R.id.dz_electronic_ticketNo)
    TextView dz_electronic_ticketNo;//提票编号-电子票

    @BindView(R.id.dz_electronic_fullticket_number)
    TextView dz_electronic_fullticket_number;//全票

    @BindView(R.id.dz_electronic_halfticket_number)
    TextView dz_electronic_halfticket_number;//半票

    @BindView(R.id.ll_orcode_magnifier)
    LinearLayout ll_orcode_magnifier;

    @BindView(R.id.dz_electronic_detail_orcode)
    ImageView dz_electronic_detail_orcode;//电子票二维码

    private ElectronicTicketDetailModel.ElectronTicketDetail electronTicketDetail;

    private Activity activity;
    private View mView;

    /**
     * Pickup code from the latest event, passed to the enlarged QR screen; it stays null until the
     * first event arrives.
     */
    private String ticketNo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only on the first call. Later calls reuse it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzelectronic_ticket, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
        }
        // Because onCreateView can run again with the reused view, this check keeps the fragment
        // from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    private void seatNumberInfo(List<String> seatNumber) {
        addSeatNumberDetail(seatNumber);
    }

    private void addSeatNumberDetail(List<String> seatNumber) {
        // A null or empty list adds nothing.
        if (seatNumber != null && seatNumber.size() > 0) {
            for (int i = 0; i < seatNumber.size(); i++) {
                // Each seat gets its own inflated row, appended to the seat container in list
                // order.
                activity_electronic_detail_seatnumber_ll.addView(seatNoDetail(seatNumber.get(i)));
            }
        }
    }

    private View seatNoDetail(String seatNo) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_seatnumber_layout, null);
        TextView tv = v.findViewById(R.id.tv_seat_number);
        // A blank seat number leaves the row's layout text unchanged.
        if (StringUtil.isNotBlank(seatNo)) {
            tv.setText(seatNo);
        }
        return v;
    }


    //二维码放大按钮点击
    @OnClick({R.id.ll_orcode_magnifier})
    public void onClick(View v) {
        if ((v.getId() == R.id.ll_orcode_magnifier)) {
            // Opens the detail activity in QR-enlarge mode with the current pickup code.
            Intent intent = new Intent(activity, ElectronicActivity.class);
            intent.putExtra("dz_electronic_orcode", true);
            intent.putExtra("ticketNo", ticketNo);
            startActivity(intent);
        }
    }

    /**
     * 通过EventBus接收电子票详情数据并更新页面
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Updata(ElectronicTicketDetailModel.ElectronTicketDetail electronTicketDetail) {
        String takeTicketCode = electronTicketDetail.getTakeTicketCode();
        ticketNo = takeTicketCode;
        dz_electronic_ticketNo.setText(takeTicketCode);

        String fullTicketNum = electronTicketDetail.getFullTicketNum();
        String halfTicketNum = electronTicketDetail.getHalfTicketNum();
        dz_electronic_fullticket_number.setText(fullTicketNum);
        dz_electronic_halfticket_number.setText(halfTicketNum);

        //分全半票订单 全票张数为0 则不显示
        if(fullTicketNum.equals("0")){
            ll_full_ticket.setVisibility(View.GONE);
        }else{
            ll_full_ticket.setVisibility(View.VISIBLE);
        }
        //分全半票订单 半票张数为0 则不显示
        if(halfTicketNum.equals("0")){
            ll_half_ticket.setVisibility(View.GONE);
        }else{
            ll_half_ticket.setVisibility(View.VISIBLE);
        }

        //带座位号的提票
        activity_electronic_detail_seatnumber_ll.removeAllViews();
        // Old seat rows are removed just before this, so a repeated event replaces the seats
        // rather than appending to them.
        List<String> seatNumber = electronTicketDetail.getSeatNumber();
        if (seatNumber != null && seatNumber.size() != 0) {
            //座位号
            seatNumberInfo(seatNumber);
        }

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_orcode_img);
        // Encodes the pickup code as a QR code of size 150, with the icon_orcode_img drawable as
        // its logo.
        Bitmap logoQRCode = QRCodeUtil.createQRCodeWithLogo(takeTicketCode, 150, icon);
        // 将带logo的二维码显示到图片控件
        dz_electronic_detail_orcode.setImageBitmap(logoQRCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the subscriber removed, tickets posted while no view exists are not delivered here.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
