/*
 * Displays the details of one long-distance electronic ticket and opens a code screen when its
 * barcode image is tapped. onCreateView inflates and binds the layout once. getFrom then reads the
 * ticketDetail object and ticketNoList from the arguments, fills every text view from the detail
 * and draws a barcode of its ticket number. The stored ticketNoList is what onClick later hands to
 * TicketOrcodeActivity, so the two methods share that field.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.TicketOrcodeActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketDetailModel;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.ExpandableTextView;

import java.util.ArrayList;

/**
 * 长途电子界面
 */
public class CTElectronicTicketItemFragment extends BaseMvpFragment {

    private View mView;
    private Activity activity;
    @BindView(R.id.tv_electronicTicketNo)
    TextView tv_electronicTicketNo;
    @BindView(R.id.tv_ticketNo)
    TextView tv_ticketNo;
    @BindView(R.id.img_orcode)
    ImageView img_orcode;
    @BindView(R.id.tv_departureRegionName)
    TextView tv_departureRegionName;
    @BindView(R.id.tv_departureStationName)
    TextView tv_departureStationName;
    @BindView(R.id.tv_arrivalRegionName)
    TextView tv_arrivalRegionName;
    @BindView(R.id.tv_arriveStationName)
    TextView tv_arriveStationName;
    @BindView(R.id.tv_schedulingCode)
    TextView tv_schedulingCode;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_certCode)
    TextView tv_certCode;
    @BindView(R.id.tv_departureDate)
    TextView tv_departureDate;
    @BindView(R.id.tv_departureTime)
    TextView tv_departureTime;
    @BindView(R.id.tv_ticketGateName)
    TextView tv_ticketGateName;
    @BindView(R.id.tv_seatNumber)
    TextView tv_seatNumber;
    @BindView(R.id.tv_ticketType)
    TextView tv_ticketType;
    @BindView(R.id.tv_ticketPrice)
    TextView tv_ticketPrice;
    @BindView(R.id.tv_upperLimitTicketPrice)
    TextView tv_upperLimitTicketPrice;
    @BindView(R.id.tv_text)
    ExpandableTextView tv_text;
    private   Bitmap mp = null;

    /**
     * Set from the arguments in getFrom. It stays null when the bundle lacks the ticketDetail
     * entry, and then no view is filled.
     */
    private SelectElectronicTicketDetailModel.ticketDetail ticketDetail;

    /**
     * Holds the whole list of ticket numbers passed in the arguments, not only this ticket's. It
     * is forwarded unchanged when the barcode is tapped and is null if the bundle had no such
     * list.
     */
    private ArrayList<String> ticketNoList;

    public CTElectronicTicketItemFragment (){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and filled only on the first call for this instance. Later calls
        // return the cached view with its existing content.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ct_electronic_ticket_item, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        getFrom();
    }
    private void getFrom() {
        Bundle bundle = getArguments();
        // Without arguments nothing is read, so both fields stay null and the layout keeps its
        // default texts.
        if (bundle != null) {
                ticketDetail = (SelectElectronicTicketDetailModel.ticketDetail) bundle.getSerializable("ticketDetail");
                ticketNoList = bundle.getStringArrayList("ticketNoList");
                if (ticketDetail!=null){
                    tv_electronicTicketNo.setText("电子客票号："+ticketDetail.getElectronicTicketNo());
                    // The barcode encodes the same ticket number that tv_ticketNo shows as text.
                    img_orcode.setImageBitmap(Util.createBarcode(ticketDetail.getTicketNo()));
                    tv_ticketNo.setText(ticketDetail.getTicketNo());

                    tv_departureRegionName.setText(ticketDetail.getDepartureRegionName());
                    tv_arrivalRegionName.setText(ticketDetail.getArrivalRegionName());
                    tv_arriveStationName.setText(ticketDetail.getArriveStationName());
                    // Some fields are decorated before display: a scheduling code of K12 shows as
                    // K12次, and a cert code of 123 shows as " (123) " with a space on each side of
                    // the brackets.
                    tv_schedulingCode.setText(ticketDetail.getSchedulingCode()+"次");
                    tv_departureStationName.setText(ticketDetail.getDepartureStationName());

                    tv_name.setText(ticketDetail.getName());
                    tv_certCode.setText(" ("+ticketDetail.getCertCode()+") ");
                    tv_departureDate.setText(ticketDetail.getDepartureDate());
                    tv_departureTime.setText(ticketDetail.getDepartureTime());
                    tv_ticketGateName.setText(ticketDetail.getTicketGateName());
                    tv_seatNumber.setText(ticketDetail.getSeatNumber());
                    tv_ticketType.setText(ticketDetail.getTicketType());
                    tv_ticketPrice.setText(ticketDetail.getTicketPrice());
                    tv_upperLimitTicketPrice.setText(ticketDetail.getUpperLimitTicketPrice());
                    tv_text.setText(ticketDetail.getElectronicTicketNotice());
                }
        }
    }

    @OnClick({R.id.img_orcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_orcode:
                // The boolean extra goes under the ct_electronic_ticket_orcode key. The full
                // ticketNoList is passed under the same key that CTElectronicTicketOrCodeFragment
                // reads from its arguments. The activity used here is the one captured in
                // onCreateView.
                Intent intent = new Intent(activity, TicketOrcodeActivity.class);
                intent.putExtra("ct_electronic_ticket_orcode",true);
                intent.putExtra("ticketNoList",ticketNoList);
                startActivity(intent);
                break;
        }
    }

}
