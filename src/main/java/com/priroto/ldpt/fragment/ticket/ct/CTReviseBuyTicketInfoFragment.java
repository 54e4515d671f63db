/*
 * Shows the original order beside the newly chosen schedule for a ticket change, and sends the
 * change request once the user confirms. onCreateView inflates the layout once, binds the views,
 * registers this fragment as the presenter's revise-order view, and then reads the arguments. The
 * order detail fills the old-order fields, the passenger rows and the enabled state of the next
 * button; the schedule fills the trip fields and the boarding address. The next button opens a
 * confirmation dialog whose confirm calls goRevise, which passes the old order number, a repeat
 * code and the schedule detail id to the presenter. reviseOrderResult clears the repeat code and,
 * on code "9000", opens the new order; back navigation returns to the schedule list.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.data.model.ct.CTReviseOrderDetailModel;
import com.priroto.ldpt.data.model.ct.ScheduleSearchModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.MaterialDialog;
import com.priroto.ldpt.view.widget.SwipeLayout;
import com.priroto.ldpt.view.widget.Toolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * 改签填写页面
 */

public class CTReviseBuyTicketInfoFragment extends BaseMvpFragment implements CTOrderContract.reviseOrderView {

    /**
     * Cached root view: later onCreateView calls return it as is, so binding, presenter
     * registration and initView run only once per fragment instance.
     */
    private View             mView;
    private CTOrderDetailModel orderDetailModel;
    /**
     * Order number copied from orderDetailModel in getFrom; goRevise sends it as the first
     * argument of reviseOrder.
     */
    private String              originalOrderCode;

    private Intent intent;
    private Activity        activity;
    private PassengerModel  getManPo;
    private ScheduleSearchModel.ScheduleSearch scheduleSearch = null;//车次详情
    private CTOrderContract.Presenter mReviseTicketPresenter;
    /**
     * Null until goRevise creates a UUID; reviseOrderResult sets it back to null whatever the
     * outcome.
     */
    private String repetitionCode;
    /**
     * Rebuilt on each showTicketInfo call to hold the "date(weekday)" text.
     */
    private StringBuffer                  sb;
    //旧订单原始信息
    @BindView(R.id.old_orderNo)
    TextView  old_orderNo;
    @BindView(R.id.old_order_time)
    TextView    old_order_time;
    @BindView(R.id.old_order_pay_time)
    TextView      old_order_pay_time;
    @BindView(R.id.old_order_total_price)
    TextView   old_order_total_price;
    /*备注*/
    @BindView(R.id.insurance_describe)
    TextView                   insurance_describe;

    /**车次信息**/
    //乘车时间
    @BindView(R.id.activity_ticket_info_start_time_tv)
    TextView              start_time_TV;
    //乘车时间(2)
    @BindView(R.id.activity_ticket_info_start_time)
    TextView           tv_start_time;
    //出发地
    @BindView(R.id.activity_ticket_info_start_place_tv)
    TextView     start_place_TV;
    //目的地
    @BindView(R.id.activity_ticket_info_end_place_tv)
    TextView    end_place_TV;
    //车次信息
    @BindView(R.id.activity_ticket_info_train_number_tv)
    TextView       train_number_TV;
    @BindView(R.id.activity_ticket_info_address_tv)
    TextView address_TV;//乘车地址
    /**乘客**/
    @BindView(R.id.activity_order_detail_people_detail_ll)
    LinearLayout order_detail_people_detail_ll;//展示旧订单乘客信息
    /**下一步按钮**/
    @BindView(R.id.activity_ticket_info_next_btn)
    Button					next_BTN;
    /**
     * Compared with the clicked view's id in onClick.
     */
    private final int ID_NEXT = R.id.activity_ticket_info_next_btn;
    private final List<SwipeLayout> openList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because inflation happens only while mView is null, returning to this fragment keeps the
        // views already filled and the presenter link already made.
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_ct_revise_buy_ticket_info,container,false);
            ButterKnife.bind(this,mView);
            // The registration must come before any goRevise call, since reviseOrderResult reaches
            // this fragment through it.
            mReviseTicketPresenter=CTOrderPresenter.getPresenter().setReviseOrder(this);
            // Must be set before initView, because the toolbar, the passenger rows and the dialogs
            // all use activity.
            activity = getActivity();
            initView();
        }
        return mView;
    }

    /**
     * getFrom runs first because showTicketInfo and showAddress read the scheduleSearch it sets.
     */
    private void initView(){
        getFrom();
        initToolbar();
        showTicketInfo();
        showAddress();
    }

    private void getFrom(){
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Each key is optional; a missing schedule leaves scheduleSearch null, and the trip
            // fields and address keep their layout text.
            if (bundle.containsKey("scheduleSearch"))
                scheduleSearch = (ScheduleSearchModel.ScheduleSearch) bundle.getSerializable("scheduleSearch");//获取车次信息
            if (bundle.containsKey("orderDetailModel")) {
                orderDetailModel = (CTOrderDetailModel) bundle.getSerializable("orderDetailModel");
                if (orderDetailModel != null) {
                    String orderno = orderDetailModel.getOrderNo();
                    originalOrderCode = orderno;
                    old_orderNo.setText(orderno);
                    old_order_time.setText(orderDetailModel.getOrderDate());
                    old_order_pay_time.setText(orderDetailModel.getPayTime());
                    old_order_total_price.setText("¥"+orderDetailModel.getTotalOrderPrice());
                    List<CTOrderDetailModel.PassengerInfoModel> p = orderDetailModel.getPassengerInfo();
                    // With a null or empty passenger list the container is left as it is.
                    if (p != null&&p.size() != 0){
                        passengerInfo(p,orderDetailModel.getOrderStateCode());
                    }
                    String insuranceDescribe = orderDetailModel.getInsuranceDescribe();
                    // The note line is made visible only when the description is not empty;
                    // otherwise its visibility stays as the layout sets it.
                    if(!insuranceDescribe.equals("")){
                        insurance_describe.setVisibility(View.VISIBLE);
                        insurance_describe.setText("备注："+insuranceDescribe);
                    }
                    String isRevise = orderDetailModel.getIsRevise();//当前订单是否可以改签
                    // "1" gives a red, enabled button and "0" a grey, disabled one; any other
                    // value leaves the button as the layout defines it.
                    if(isRevise.equals("1")){
                        next_BTN.setBackgroundResource(R.drawable.btn_ticket_info_bg_whole_red);
                        next_BTN.setEnabled(true);
                    }else if(isRevise.equals("0")){
                        next_BTN.setBackgroundResource(R.drawable.btn_ticket_info_bg_whole_grey);
                        next_BTN.setEnabled(false);
                    }

                }
            }
        }

    }
    /**
     * Clearing first means a repeated call replaces the rows instead of adding duplicates.
     */
    private void passengerInfo(List<CTOrderDetailModel.PassengerInfoModel> p,String state){
        //清空后重新添加乘客信息
        order_detail_people_detail_ll.removeAllViews();
        addPasDetail(p,state);
    }
    private void addPasDetail(List<CTOrderDetailModel.PassengerInfoModel> p,String orderStateCode){
        if (p != null && p.size() > 0){

            // Full-price type names map to label 3 and half or discount names to label 2; a
            // passenger with any other ticket type gets no row.
            for (int i = 0; i < p.size(); i++) {

                CTOrderDetailModel.PassengerInfoModel po = p.get(i);
                if ("全价票".equals(po.getTicketType())||"全票".equals(po.getTicketType())){
                    View passengerInfoView = passengerDetail(p.get(i),3,orderStateCode);
                    order_detail_people_detail_ll.addView(passengerInfoView);
                }else if ("半价票".equals(po.getTicketType())||"折价票".equals(po.getTicketType())||"半票".equals(po.getTicketType())) {
                    View passengerInfoView = passengerDetail(p.get(i),2,orderStateCode);
                    order_detail_people_detail_ll.addView(passengerInfoView);
                }

            }
        }
    }

    /**
     * 1: 取票人
     * 2: 半票
     * 3: 全票
     */
    private View passengerDetail(CTOrderDetailModel.PassengerInfoModel po,int passengerType,String orderStateCode){
        // Inflated without a parent; the row gets its layout params when addPasDetail adds it to
        // the container.
        View passengerView = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger,null);
        TextView pasName = (TextView) passengerView.findViewById(R.id.item_ticket_submit_passenger_name_tv);
        TextView pasType = (TextView) passengerView.findViewById(R.id.item_ticket_submit_passenger_type_tv);
        LinearLayout  pasIdTypeLl = (LinearLayout)passengerView.findViewById(R.id.item_ticket_submit_passenger_back_ll);
        LinearLayout  pasSeatNumber = (LinearLayout)passengerView.findViewById(R.id.ll_seatnumber);
        TextView pasSeatNumberTv = (TextView) passengerView.findViewById(R.id.item_ticket_passenger_seatnumber_tv);
        TextView  pasIdType = (TextView)passengerView.findViewById(R.id.item_ticket_submit_passenger_id_tv);
        TextView pasIdName = (TextView) passengerView.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);
        TextView pasPhone = (TextView) passengerView.findViewById(R.id.item_ticket_submit_passenger_phone_tv);
        LinearLayout pasIs = (LinearLayout)passengerView.findViewById(R.id.ll_check_ticket);
        TextView pasIsTv = (TextView) passengerView.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);
        // Order states 00, 03, 04, 06 and 07 hide the seat-number and gate rows, and every other
        // state shows them. For example, "03" hides both and "01" shows both.
        if (orderStateCode.equals("00")||orderStateCode.equals("03")
                ||orderStateCode.equals("04")||orderStateCode.equals("06")
                ||orderStateCode.equals("07")) {
            pasSeatNumber.setVisibility(View.GONE);
            pasIs.setVisibility(View.GONE);
        }else {
            pasSeatNumber.setVisibility(View.VISIBLE);
            pasIs.setVisibility(View.VISIBLE);
        }

        // A null passenger leaves the row's texts as in the layout, but the type label below is
        // still set.
        if (po != null){
            pasName.setText(po.getName());//乘客信息
            // The certificate type goes into the id-name view and the certificate code into the id
            // view.
            pasIdName.setText(po.getCertType());
            pasIdType.setText(po.getCertCode());
            pasPhone.setText(po.getPhone());
            pasSeatNumberTv.setText(po.getSeatNumber());
            pasIsTv.setText(po.getTicketGateName());
        }
        // Label 2 shows "半票" and 3 shows "全票". Case 0 and any unlisted value hide the label with
        // INVISIBLE, which keeps its space in the row.
        switch (passengerType) {
            case 0:
                pasType.setText("");
                pasType.setVisibility(View.INVISIBLE);
                break;
            case 1://取票人
                pasType.setText("取票人");
                pasType.setVisibility(View.VISIBLE);
                break;
            case 2:
                pasType.setText("半票");
                pasType.setVisibility(View.VISIBLE);
                break;
            case 3:
                pasType.setText("全票");
                pasType.setVisibility(View.VISIBLE);
                break;
            default:
                pasType.setText("");
                pasType.setVisibility(View.INVISIBLE);
                break;
        }
        return passengerView;
    }

    /* 显示车次具体信息*/
    private void showTicketInfo(){
        if(scheduleSearch == null)
            return;
        // Builds the departure date followed by the weekday in brackets; for example, a date whose
        // DAY_OF_WEEK is 4 gets "(周三)".
        sb = new StringBuffer();
        sb.append(scheduleSearch.getDepartureDate());
        sb.append("(");
        sb.append(getStartTime());
        sb.append(")");
        start_time_TV.setText(sb.toString());
        // Gives focus to the date line when the trip details are filled in.
        start_time_TV.setFocusable(true);
        start_time_TV.setFocusableInTouchMode(true);
        start_time_TV.requestFocus();
        start_place_TV.setText(scheduleSearch.getDepartureStationName());
        end_place_TV.setText(scheduleSearch.getStopStationName());
        train_number_TV.setText(scheduleSearch.getScheduleCode() + "次");
        tv_start_time.setText(scheduleSearch.getDepartureTime());
    }

    private String getStartTime(){
        // Parses the departure date as yyyy-MM-dd. On a ParseException the calendar keeps the
        // current time, so the current day's weekday is returned.
        SimpleDateFormat inSF = new SimpleDateFormat( "yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(inSF.parse(scheduleSearch.getDepartureDate()));//date
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String week = "";
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, and each is mapped to its
        // Chinese short name.
        switch (c.get(Calendar.DAY_OF_WEEK)){
            case 1:
                week="周日";
                break;
            case 2:
                week="周一";
                break;
            case 3:
                week="周二";
                break;
            case 4:
                week="周三";
                break;
            case 5:
                week="周四";
                break;
            case 6:
                week="周五";
                break;
            case 7:
                week="周六";
                break;
        }

        return week;
    }

    private void showAddress(){
        if(scheduleSearch == null)
            return;
        address_TV.setText("乘车地址："+scheduleSearch.getBoardAddress());
    }

    /**
     * Wired to the next button by the binding class; the id check keeps other views from opening
     * the dialog.
     */
    @OnClick(R.id.activity_ticket_info_next_btn)
    public void onClick(View view){
        if(view.getId() == ID_NEXT) {
            showReviseDialog();
        }
    }

    public void showReviseDialog() {
        // The dialog is built on every click, and only the confirm button leads to a revise
        // request.
        final Dialog dialog = new Dialog(activity, R.style.bottom_dialog);
        View view = View.inflate(activity, R.layout.layout_revise_tips, null);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView comfirm = (TextView) view.findViewById(R.id.tv_comfirm);
        TextView description = (TextView) view.findViewById(R.id.tv_description);
        description.setText(R.string.str_revise);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The 180-pixel padding on each side narrows the dialog inside its full-width window.
        window.getDecorView().setPadding(180, 0, 180, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);// 点击屏幕以外不关闭dialog
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm sends the request first and then dismisses the dialog; cancel only dismisses it.
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRevise();
                dialog.dismiss();
            }
        });
    }

    private void goRevise() {
        // If the user check fails, nothing is sent and repetitionCode keeps its value.
        if (!BaseMvpActivity.checkUser()) {
            return;
        }
        // One code is kept while a request is pending, so repeated confirmations send the same
        // code.
        if (repetitionCode == null) {
            repetitionCode = UUID.randomUUID().toString();
        }
        // This reads scheduleSearch, so it relies on the schedule argument having been supplied.
        mReviseTicketPresenter.reviseOrder(originalOrderCode,repetitionCode,scheduleSearch.getScheduleDetailId());
    }

    /**
     * A static helper that shows the five-passenger limit message on BaseMvpActivity.myActivity
     * rather than on this fragment's activity.
     */
    public static void showPasInfo(){
        final MaterialDialog showPas = new MaterialDialog(BaseMvpActivity.myActivity);
        showPas.setMessage("单笔订单限5人");
        showPas.setPositiveButton("确定",new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showPas.dismiss();
            }
        });
        showPas.show();
    }

   /*初始化topbar*/

    private void initToolbar(){
        // The toolbar's back area calls back(), which opens the schedule list instead of simply
        // popping this page.
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity,mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("购票信息");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();

        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * 改签结果，成功时跳转到新订单详情
     */

    @Override
    public void reviseOrderResult(CTReviseOrderDetailModel reviseOrderDetailModel) {
        // Cleared before the result is checked, so the next confirmation gets a new repeat code
        // whether this attempt succeeded or failed.
        repetitionCode = null;
        if(reviseOrderDetailModel!=null){
            //成功：CODE返回9000    失败：CODE不等于9000
            if(!reviseOrderDetailModel.getCode().equals("9000")){
            }else{
                String newOrderCode = reviseOrderDetailModel.getData().getOrderNo();
                // Opens the new order only when the returned order number is not blank.
                if(StringUtil.isNotBlank(newOrderCode)){
                    Intent intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("ct_revise_order_detail", true);
                    intent.putExtra("newOrderCode", newOrderCode);
                    intent.putExtra("remove",true);
                    startActivity(intent);
                }
            }
        }else {
            // A null result greys out and disables the next button, so no further attempt can be
            // started from this page.
            next_BTN.setBackgroundResource(R.drawable.btn_ticket_info_bg_whole_grey);
            next_BTN.setEnabled(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When the inherited isNeed flag is set, back presses go to the schedule list and are
        // consumed; otherwise the base class handles them.
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void back() {
        // Opens TicketActivity with the schedule-list flag and the "remove" flag that
        // OrderActivity also receives after a successful change.
        Intent intent = new Intent(activity, TicketActivity.class);
        intent.putExtra("ct_revise_schedule_list", true);
        intent.putExtra("remove",true);
        startActivity(intent);
    }


}
