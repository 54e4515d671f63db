/*
 * Shows the refund details of one ticket order and lets the user confirm the refund before a
 * countdown runs out. onCreateView inflates and binds the layout once, then initView reads orderNo
 * from the arguments, resets what the last order left behind and asks the refund-query presenter
 * for details. The answer arrives in refundTicketQueryResult, which fills the views, picks one of
 * two bottom bars by order state and, for state "01", starts the MyCountDownTimer stored in mc.
 * The confirm button sends orderNo and the refundServiceCharge kept from that answer to the refund
 * presenter, and orderRefundResult opens an OrderActivity page from the reply. onHiddenChanged
 * repeats the whole reset-and-query path each time the fragment is shown again.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.model.ct.CTRefundTicketQueryModel;
import com.priroto.ldpt.data.model.ct.OrderRefundModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 退票订单详情
 */
public class CTRefundDetailFragment extends BaseMvpFragment implements CTOrderContract.orderRefundView,CTOrderContract.refundTicketQueryView {
    /**
     * Inflated only on the first onCreateView and then reused, so later calls return the same
     * bound view. MyCountDownTimer.onTick cancels itself when this is null.
     */
    private View mView;
    /**
     * Obtained from CTOrderPresenter.getPresenter() after setOrderRefund(this); its answers arrive
     * in orderRefundResult.
     */
    private CTOrderContract.Presenter mOrderRefundPresenter;
    /**
     * Obtained from CTOrderPresenter.getPresenter() after setRefundTicketQuery(this); its answers
     * arrive in refundTicketQueryResult.
     */
    private CTOrderContract.Presenter mRefundQueryPresenter;
    private Activity activity;
    /**
     * Read from the "orderNo" argument in getFrom. If the arguments lack that key, the previous
     * value stays and is queried again. Used by the query, the refund request and the insurance
     * and refund intents.
     */
    private String orderNo;
    /**
     * Stays null until a query succeeds. onClick sends this exact string with the refund request,
     * so a refund reflects the charge from the last successful query.
     */
    private String refundServiceCharge;
    /**
     * Detail of the last successful query; each new "9000" answer replaces it.
     */
    private CTRefundTicketQueryModel.OrderDetail orderDetail;
    /**
     * Rebuilt on every departureDate call, so it holds only the last formatted date.
     */
    private StringBuffer sb;

    /**
     * Bottom bar shown for every state except "01"; visiblebottom1 swaps it in.
     */
    @BindView(R.id.activity_refund_detail_order1_ll)
    LinearLayout activity_refund_detail_order1_ll;
    /**
     * Bottom bar for state "01" (pending submission), which carries the confirm button and the
     * refund amount; visiblebottom2 swaps it in.
     */
    @BindView(R.id.activity_refund_detail_order2_ll)
    LinearLayout activity_refund_detail_order2_ll;
    @BindView(R.id.activity_refund_detail_comfirm_btn)
    Button activity_refund_detail_comfirm_btn;//退票按钮
    @BindView(R.id.activity_refund_detail_cancel_btn)
    Button activity_refund_detail_cancel_btn;//取消订单按钮
    @BindView(R.id.activity_refund_detail_total_price_amount_tv)
    TextView activity_refund_detail_total_price_amount_tv;//退款金额：
    @BindView(R.id.activity_refund_detail_total_price_tv)
    TextView activity_refund_detail_total_price_tv;//退款金额
    @BindView(R.id.ct_refund_detail_description)//距离退票截止还有 天 时 分 秒
            TextView ct_refund_detail_description;
    @BindView(R.id.ct_refund_detail_date)
    TextView ct_refund_detail_date;
    @BindView(R.id.ct_refund_detail_cartype)
    TextView ct_refund_detail_cartype;
    @BindView(R.id.ct_refund_detail_time)
    TextView ct_refund_detail_time;
    @BindView(R.id.ct_refund_detail_startstation)
    TextView ct_refund_detail_startstation;
    @BindView(R.id.ct_refund_detail_arrivestation)
    TextView ct_refund_detail_arrivestation;
    @BindView(R.id.ct_refund_detail_adress)
    TextView ct_refund_detail_adress;
    @BindView(R.id.ct_refund_detail_ordercode)//订单号
            TextView ct_refund_detail_ordercode;
    @BindView(R.id.ct_refund_detail_ordertime)//乘车时间
            TextView ct_refund_detail_ordertime;
    @BindView(R.id.ct_refund_detail_order_price)//订单金额
            TextView ct_refund_detail_order_price;
    @BindView(R.id.ct_refund_detail_insurance_amount)//保险金额
            TextView ct_refund_detail_insurance_amount;
    @BindView(R.id.ct_refunddetail_change)//退票手续费
            TextView ct_refunddetail_change;
    @BindView(R.id.ct_refund_detail_refundtime)
    TextView ct_refund_detail_refundtime;
    @BindView(R.id.ct_refund_detail_amount_time)
    TextView ct_refund_detail_amount_time;
    @BindView(R.id.ct_refund_detail_paytime)
    TextView ct_refund_detail_paytime;
    @BindView(R.id.ct_refund_detail_orderstate)
    TextView ct_refund_detail_orderstate;
    @BindView(R.id.ct_refund_detail_get_through_time)
    TextView ct_refund_detail_get_through_time;
    @BindView(R.id.activity_refund_detail_people_detail_ll)
    LinearLayout activity_refund_detail_people_detail_ll;
    @BindView(R.id.ll_refund_time)
    LinearLayout ll_refund_time;
    @BindView(R.id.ll_ticket_people)
    LinearLayout ll_ticket_people;
    @BindView(R.id.rl_ticket_information)
    RelativeLayout rl_ticket_information;
    @BindView(R.id.tv_ticket_type)
    TextView tv_ticket_type;
    @BindView(R.id.tv_drawer_name)
    TextView tv_drawer_name;
    @BindView(R.id.tv_phoneNumber)
    TextView tv_phoneNumber;
    @BindView(R.id.tv_certype)
    TextView tv_certype;
    @BindView(R.id.tv_ID_card)
    TextView tv_ID_card;
    @BindView(R.id.ll_refund_ticket_taking_code)
    LinearLayout ll_refund_ticket_taking_code;
    @BindView(R.id.tv_ticket_taking_code)
    TextView tv_ticket_taking_code;
    @BindView(R.id.ll_refund_passener)
    LinearLayout ll_refund_passener;
    @BindView(R.id.insurance_describe)
    TextView insurance_describe;
    @BindView(R.id.ll_refund_amount_time)
    LinearLayout ll_refund_amount_time;
    @BindView(R.id.ll_paytime)
    LinearLayout ll_paytime;
    @BindView(R.id.ll_get_through_time)
    LinearLayout ll_get_through_time;
    @BindView(R.id.ll_order_time)
    LinearLayout ll_order_time;
    @BindView(R.id.ll_search_insurance)
    LinearLayout ll_search_insurance;
    @BindView(R.id.ct_insuranceProductName_tv)
    TextView ct_insuranceProductName_tv;//保险名称
    @BindView(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @BindView(R.id.ll_refund_ticket_password)
    LinearLayout ll_refund_ticket_password;
    @BindView(R.id.tv_ticket_password)
    TextView tv_ticket_password;
    @BindView(R.id.ct_refund_detail_seatNumber)
    TextView ct_refund_detail_seatNumber;
    @BindView(R.id.ct_refunddetail_serviceschange)
    TextView ct_refunddetail_serviceschange;
    @BindView(R.id.rl_serviceschange)
    RelativeLayout rl_serviceschange;

    /**
     * The running refund-deadline countdown, or null when none runs. cancelTimer is the only place
     * that resets it.
     */
    private MyCountDownTimer mc;
    /**
     * Holds the passengers of the order shown. getFrom clears it for each order.
     */
    private final List<CTRefundTicketQueryModel.passengerInfo> mPassengerInfo = new ArrayList<>();

    /**
     * A retained view skips inflating, binding and querying and is returned as is. Queries for a
     * later order then come through onHiddenChanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ct_refund_detail, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            mOrderRefundPresenter = CTOrderPresenter.getPresenter().setOrderRefund(this);
            mRefundQueryPresenter = CTOrderPresenter.getPresenter().setRefundTicketQuery(this);

            initView();
        }
        return mView;
    }

    /**
     * getFrom has to run before initData: the query reads orderNo, and the reset must happen
     * before the answer fills the views, or old passenger rows and the old timer would mix with
     * the new order.
     */
    private void initView() {
        getFrom();
        initToolbar();
        initData();
    }

    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("orderNo")) {
            orderNo = bundle.getString("orderNo");
        }
        // The fragment is reused: what the last order left is cleared before this one is queried.
        activity_refund_detail_people_detail_ll.removeAllViews();
        mPassengerInfo.clear();
        insurance_describe.setVisibility(View.GONE);
        cancelTimer();
        activity_refund_detail_comfirm_btn.setBackgroundResource(R.drawable.btn_ticket_info_bg_whole_red);
        activity_refund_detail_comfirm_btn.setEnabled(true);
        ct_refund_detail_orderstate.setText("");
        ct_refund_detail_description.setText("");
    }

    /**
     * The toolbar's left arrow calls back(), which opens OrderActivity instead of just popping
     * this fragment.
     */
    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("退票详情");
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
     * The "0" is passed through as given. The reply comes back asynchronously in
     * refundTicketQueryResult.
     */
    private void initData() {
        mRefundQueryPresenter.refundTicketQuery(orderNo, "0");
    }

    //默认底部布局1
    private void visiblebottom1() {
        // Swaps only when bar 1 is not yet visible. If it already is, nothing changes, so bar 2
        // keeps whatever visibility it had.
        if (activity_refund_detail_order1_ll.getVisibility() != View.VISIBLE) {
            activity_refund_detail_order1_ll.setVisibility(View.VISIBLE);
            activity_refund_detail_order2_ll.setVisibility(View.GONE);
        }
    }

    //默认底部布局2
    private void visiblebottom2() {
        // Mirror of visiblebottom1: shows bar 2 and hides bar 1 only when bar 2 is not yet
        // visible.
        if (activity_refund_detail_order2_ll.getVisibility() != View.VISIBLE) {
            activity_refund_detail_order2_ll.setVisibility(View.VISIBLE);
            activity_refund_detail_order1_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 开始退票截止倒计时
     */
    private void getTimeDuring(long timeFromServer) {
        // timeFromServer is in milliseconds and the screen updates once per 1000 ms tick. A timer
        // left in mc is restarted instead (see startTimer).
        startTimer(timeFromServer, 1000);
    }

    /**
     * @param futureTimeStamp 倒计时的毫秒数
     * @param interval        间隔 1000 为一秒
     */
    private void startTimer(long futureTimeStamp, long interval) {
        // The timer is built only once. While mc is still set, a later call restarts the old timer
        // with its first duration and ignores futureTimeStamp. cancelTimer (run by getFrom for each
        // order) clears mc so the next call builds a fresh timer.
        if (mc == null) {
            mc = new MyCountDownTimer(futureTimeStamp, interval);
        }
        mc.start();
    }

    private void passengerInfo(List<CTRefundTicketQueryModel.passengerInfo> pasList) {
        // Thin wrapper that adds one row per passenger to the passenger container.
        addPasDetail(pasList);
    }

    private void addPasDetail(List<CTRefundTicketQueryModel.passengerInfo> pasInfo) {
        // A null or empty list adds nothing. Labels "全价票" and "全票" map to row type 3, and "折价票",
        // "半票" and "半价票" map to type 2. Any other label, including null, matches neither branch,
        // so that passenger gets no row.
        if ((pasInfo != null) && (pasInfo.size() > 0)) {
            for (int i = 0; i < pasInfo.size(); i++) {
                String ticketType = pasInfo.get(i).getTicketType();
                if ("全价票".equals(ticketType) || "全票".equals(ticketType)) {
                    activity_refund_detail_people_detail_ll.addView(passengerDetail(pasInfo.get(i), 3));
                } else if ("折价票".equals(ticketType) || "半票".equals(ticketType)
                        || "半价票".equals(ticketType)) {
                    activity_refund_detail_people_detail_ll.addView(passengerDetail(pasInfo.get(i), 2));
                }
            }
        }
    }

    private View passengerDetail(CTRefundTicketQueryModel.passengerInfo passenger, int type) {

        // Inflated with a null parent, so the item root's own layout parameters are not applied.
        // addPasDetail attaches it to the container afterwards.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger, null);

        TextView itemTicketSubmitPassengerNameTv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_name_tv);
        TextView itemTicketSubmitPassengerTypeTv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_type_tv);
        LinearLayout itemTicketSubmitPassengerBackLL = (LinearLayout) view.findViewById(R.id.item_ticket_submit_passenger_back_ll);
        LinearLayout ll_seatnumber = (LinearLayout) view.findViewById(R.id.ll_seatnumber);
        // The seat-number row is forced visible in every passenger row built here.
        ll_seatnumber.setVisibility(View.VISIBLE);
        // This local shadows the fragment field of the same name and refers to the seat text
        // inside the new row.
        TextView ct_refund_detail_seatNumber = (TextView) view.findViewById(R.id.item_ticket_passenger_seatnumber_tv);
        TextView itemTicketSubmitPassengerIdTv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_id_tv);
        TextView itemTicketSubmitPassengerIdNameTv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);
        TextView itemTicketSubmitPassengerPhoneTv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_phone_tv);
        TextView itemTicketSubmitPassengerCheckticketTv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);

        // With a null passenger the row keeps the texts the item layout defines.
        if (null != passenger) {
            itemTicketSubmitPassengerNameTv.setText(passenger.getName());
            itemTicketSubmitPassengerIdNameTv.setText(passenger.getCertType());
            itemTicketSubmitPassengerIdTv.setText(passenger.getCertCode());
            itemTicketSubmitPassengerPhoneTv.setText(passenger.getPhone());
            ct_refund_detail_seatNumber.setText(passenger.getSeatNumber());
            itemTicketSubmitPassengerCheckticketTv.setText(passenger.getTicketGateName());
        }

        // Type 3 labels the row "全票" and type 2 "半票". Type 1 ("取票人") and the hidden default are
        // never chosen by addPasDetail, which passes only 2 or 3.
        switch (type) {
            case 1:
                itemTicketSubmitPassengerTypeTv.setText("取票人");
                itemTicketSubmitPassengerTypeTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemTicketSubmitPassengerTypeTv.setText("半票");
                itemTicketSubmitPassengerTypeTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                itemTicketSubmitPassengerTypeTv.setText("全票");
                itemTicketSubmitPassengerTypeTv.setVisibility(View.VISIBLE);
                break;
            default:
                itemTicketSubmitPassengerTypeTv.setText("");
                itemTicketSubmitPassengerTypeTv.setVisibility(View.INVISIBLE);
                break;
        }
        return view;
    }

    @OnClick({R.id.activity_refund_detail_comfirm_btn, R.id.ll_search_insurance})
    public void onClick(View view) {
        if (BaseMvpActivity.isClickable() && BaseMvpActivity.checkNetWork(activity)) {
            switch (view.getId()) {
                case R.id.activity_refund_detail_comfirm_btn:
                    // Sends orderNo and the charge from the last query. The answer arrives in
                    // orderRefundResult, which is what moves the user on.
                    mOrderRefundPresenter.orderRefund(orderNo, refundServiceCharge, "", "", "0");
                    break;
                case R.id.ll_search_insurance:
                    // Opens the insurance view for this order in OrderActivity, tagging the source
                    // as "refund_detail".
                    Intent mIntent = new Intent(activity, OrderActivity.class);
                    mIntent.putExtra("insurance", true);//保险
                    mIntent.putExtra("from", "refund_detail");
                    mIntent.putExtra("orderNo", orderNo);
                    startActivity(mIntent);
                    break;
            }
        }
    }

    @Override
    public void refundTicketQueryResult(CTRefundTicketQueryModel refundTicketQueryResult) {
        if (null != refundTicketQueryResult) {
            if (refundTicketQueryResult.getCode().equals("9000")) {//查询成功
                // Ends up as the last passenger whose isTakeTicket is "00". It stays null if none
                // matches, and then the taker fields show empty strings.
                CTRefundTicketQueryModel.passengerInfo info = null;//取票人
                String insuranceAmount = refundTicketQueryResult.getData().getInsuranceAmount();//保险金额
                ct_refund_detail_insurance_amount.setText("¥" + insuranceAmount);
                // Kept in the field as well as shown, because the confirm button sends this same
                // string back with the refund request.
                refundServiceCharge = refundTicketQueryResult.getData().getRefundServiceCharge();//退款手续费
                ct_refunddetail_change.setText("-¥" + refundServiceCharge);//退票手续费

                orderDetail = refundTicketQueryResult.getData().getOrderDetail();
                String takeTicketCode;
                String takeTicketPw;
                String totalOrderPrice = orderDetail.getTotalOrderPrice();//订单金额

                ct_refund_detail_order_price.setText("¥" + totalOrderPrice);//订单金额

                String insuranceDescribe = orderDetail.getInsuranceDescribe();//保险信息说明
                // getFrom hid the insurance note; only an order with a description shows it.
                if (!insuranceDescribe.equals("")) {
                    insurance_describe.setVisibility(View.VISIBLE);
                    insurance_describe.setText("备注：" + insuranceDescribe);
                }
                String insuranceProductName = orderDetail.getInsuranceProductName();//保险名称
                // Unlike the note above, this row is hidden again when the name is blank, so it
                // never keeps the last order's name.
                if (StringUtil.isNotBlank(insuranceProductName)) {
                    ct_insuranceProductName_tv.setText(insuranceProductName);
                    rl_insurance.setVisibility(View.VISIBLE);
                } else {
                    rl_insurance.setVisibility(View.GONE);
                }

                String orderstate = orderDetail.getOrderStateCode();
                // Only state "01" gets the countdown, bar 2 and the "确认退票" button. Every other
                // state shows bar 1 with the refund amount, and the state text stays as getFrom
                // cleared it.
                if (orderstate.equals("01")) {//待提交
                    ct_refund_detail_orderstate.setText("待提交");
                    // The countdown is given in seconds and converted to milliseconds: "90" gives
                    // 90000 ms, which the first tick shows as 0天0时1分30秒. A non-numeric value makes
                    // Long.valueOf throw NumberFormatException.
                    long mTimeLeft = Long.valueOf(orderDetail.getRefundCountdown()) * 1000L;//退款倒计时
                    //获取并显示 离退票截至 xx天xx时间
                    if ((mTimeLeft != 0) || (StringUtil.isNotBlank(String.valueOf(mTimeLeft)))) {
                        getTimeDuring(mTimeLeft);
                    }
                    visiblebottom2();
                    activity_refund_detail_cancel_btn.setVisibility(View.GONE);
                    activity_refund_detail_comfirm_btn.setText("确认退票");
                    activity_refund_detail_total_price_tv.setText(refundTicketQueryResult.getData().getRefundAmount());
                } else {
                    visiblebottom1();
                    activity_refund_detail_total_price_amount_tv.setText(refundTicketQueryResult.getData().getRefundAmount());
                }
                String departureDate = orderDetail.getDepartDate();
                // Appends the weekday in parentheses after the date string, such as "(周一)".
                String departureDates = departureDate(departureDate);
                ct_refund_detail_date.setText(departureDates);//发车日期
                ct_refund_detail_cartype.setText(orderDetail.getSchedulingCode());//车次
                ct_refund_detail_time.setText(orderDetail.getDepartTime());//出发时间
                ct_refund_detail_startstation.setText(orderDetail.getBoardStationName());//出发站
                ct_refund_detail_arrivestation.setText(orderDetail.getArriveStationName());//到达站
                ct_refund_detail_adress.setText("乘车地址：" + orderDetail.getBoardStationAddress());//乘车地址
                ct_refund_detail_ordercode.setText(orderDetail.getOrderNo());//订单号
                ct_refund_detail_ordertime.setText(orderDetail.getDepartTime());//乘车时间

                String ticketSupplierCode = orderDetail.getTicketSupplierCode();
                takeTicketCode = orderDetail.getTakeTicketCode();
                takeTicketPw = orderDetail.getTakeTicketPw();
                List<CTRefundTicketQueryModel.passengerInfo> passengerInfo = orderDetail.getPassengerInfo();
                // Rows are rebuilt from scratch because getFrom already emptied both the container
                // and mPassengerInfo. In the loop a later match overwrites an earlier one, so the
                // last ticket taker wins.
                if ((passengerInfo != null) && (passengerInfo.size() != 0)) {
                    mPassengerInfo.addAll(passengerInfo);
                    passengerInfo(passengerInfo);
                    for (int i = 0; i < passengerInfo.size(); i++) {
                        String isTakeTicket = passengerInfo.get(i).getIsTakeTicket();
                        if (isTakeTicket.equals("00")) {
                            info = passengerInfo.get(i);
                        }
                    }
                }

                //手续费
                String ServiceCharges = orderDetail.getServiceCharge();
                // Hidden for "0", "0.00" and "". Otherwise the per-passenger charge is shown times
                // the passenger count: "2" with 3 passengers reads "-¥2 X 3张".
                if ((ServiceCharges.equals("0")) || (ServiceCharges.equals("0.00")) || (ServiceCharges.equals(""))) {
                    rl_serviceschange.setVisibility(View.GONE);
                } else {
                    rl_serviceschange.setVisibility(View.VISIBLE);
                    int ServiceChargesNum = passengerInfo.size();//手续费乘车人数
                    String ServiceChargesAmt = ServiceChargesAmt(ServiceCharges, ServiceChargesNum);
                    ct_refunddetail_serviceschange.setText(ServiceChargesAmt);
                }
                // Each taker field falls back to "" when no passenger was marked as taker.
                String name = null != info ? info.getName() : "";//取票人（取票人信息）
                String phone = null != info ? info.getPhone() : "";
                String certType = null != info ? info.getCertType() : "";
                String certCode = null != info ? info.getCertCode() : "";

                // Each supplier code gets its own layout of the ticket-taking block. The "310000"
                // branch always hides the password row and shows the taking-code row only when a
                // code exists. A code matching none of the branches leaves the block's visibility
                // as the last order set it.
                if (ticketSupplierCode.equals("310000")) {
                    ll_ticket_people.setVisibility(View.VISIBLE);
                    rl_ticket_information.setVisibility(View.GONE);
                    ll_refund_ticket_password.setVisibility(View.GONE);
                    tv_drawer_name.setText(name);
                    tv_phoneNumber.setText(phone);
                    tv_certype.setText(certType);
                    tv_ID_card.setText(certCode);
                    if (takeTicketCode.equals("")) {
                        ll_refund_ticket_taking_code.setVisibility(View.GONE);
                    } else {
                        ll_refund_ticket_taking_code.setVisibility(View.VISIBLE);
                        tv_ticket_taking_code.setText(takeTicketCode);
                    }
                } else if (ticketSupplierCode.equals("320000") || ticketSupplierCode.equals("330000")) {
                    ll_ticket_people.setVisibility(View.VISIBLE);
                    rl_ticket_information.setVisibility(View.GONE);
                    tv_drawer_name.setText(name);
                    tv_phoneNumber.setText(phone);
                    tv_certype.setText(certType);
                    tv_ID_card.setText(certCode);

                    if (takeTicketCode.equals("")) {
                        ll_refund_ticket_taking_code.setVisibility(View.GONE);
                        ll_refund_ticket_password.setVisibility(View.GONE);
                    } else {
                        ll_refund_ticket_taking_code.setVisibility(View.VISIBLE);
                        tv_ticket_taking_code.setText(takeTicketCode);
                    }
                    if (takeTicketPw.equals("")) {
                        ll_refund_ticket_password.setVisibility(View.GONE);
                    } else {
                        ll_refund_ticket_password.setVisibility(View.VISIBLE);
                        tv_ticket_password.setText(takeTicketPw);
                    }
                } else if (ticketSupplierCode.equals("340000")) {
                    // Only the cases where both strings are empty or both are present change
                    // anything. If exactly one is empty, this branch leaves the block untouched.
                    if (takeTicketCode.equals("") || takeTicketPw.equals("")) {
                        if (takeTicketCode.equals("") && takeTicketPw.equals("")) {
                            //所有乘车人都有取票编号或取票密码时为 true
                            boolean allHaveTicketInfo = false;
                            // The flag ends true only if the loop passes every passenger without
                            // finding one whose code and password are both empty. A passenger
                            // lacking both breaks out with false, and an empty list leaves it
                            // false. With passengers A (code only) and B (neither), the loop
                            // breaks at B with false.
                            for (int i = 0; i < passengerInfo.size(); i++) {
                                String takeTicketCode1 = passengerInfo.get(i).getTakeTicketCode();//轨道交通取票编号
                                String takeTicketPassword = passengerInfo.get(i).getTakeTicketPassword();//轨道交通取票密码
                                if (takeTicketCode1.equals("") && takeTicketPassword.equals("")) {
                                    allHaveTicketInfo = false;
                                    break;
                                }
                                allHaveTicketInfo = true;
                            }
                            // When every passenger has their own code or password, the per-ticket
                            // block replaces the taker block. Otherwise the taker's details are
                            // shown without code or password rows.
                            if (allHaveTicketInfo) {
                                ll_ticket_people.setVisibility(View.GONE);
                                rl_ticket_information.setVisibility(View.VISIBLE);
                            } else {
                                ll_ticket_people.setVisibility(View.VISIBLE);
                                rl_ticket_information.setVisibility(View.GONE);
                                tv_drawer_name.setText(name);
                                tv_phoneNumber.setText(phone);
                                tv_certype.setText(certType);
                                tv_ID_card.setText(certCode);
                                ll_refund_ticket_taking_code.setVisibility(View.GONE);
                                ll_refund_ticket_password.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Both order-level values exist, so both rows are shown with the taker
                        // details. ll_ticket_people's visibility is left as it was.
                        ll_refund_ticket_taking_code.setVisibility(View.VISIBLE);
                        ll_refund_ticket_password.setVisibility(View.VISIBLE);
                        tv_drawer_name.setText(name);
                        tv_phoneNumber.setText(phone);
                        tv_certype.setText(certType);
                        tv_ID_card.setText(certCode);
                        tv_ticket_taking_code.setText(takeTicketCode);
                        tv_ticket_password.setText(takeTicketPw);
                    }
                }
            }
        } else {//退票详情查询返回空
            back();
        }
    }

    /**
     * Builds the text shown in the service-charge row, for example charge "5" and 2 passengers
     * give "-¥5 X 2张". The charge string is inserted unformatted.
     */
    private String ServiceChargesAmt(String ServiceCharges, int ServiceChargesNum) {
        String mServiceChargesNum = Integer.toString(ServiceChargesNum);//手续费乘车人数
        StringBuffer ServiceChargesAmt = new StringBuffer();
        ServiceChargesAmt.append("-¥")
                .append(ServiceCharges)
                .append(" X ")
                .append(mServiceChargesNum)
                .append("张");
        return ServiceChargesAmt.toString();
    }

    /**
     * For example, an input in yyyy-MM-dd form gets its weekday appended in parentheses, like
     * "(周三)".
     */
    private String departureDate(String DepartureDate) {
        sb = new StringBuffer();
        sb.append(DepartureDate);
        sb.append("(");
        sb.append(getStartTime(DepartureDate));
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parses the date as yyyy-MM-dd and maps Calendar.DAY_OF_WEEK (1 is Sunday through 7 is
     * Saturday) to a Chinese weekday name. If parsing fails, the stack trace is printed and the
     * calendar keeps the current time, so today's weekday is returned instead.
     */
    private String getStartTime(String DepartureDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String str = "";
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(formatter.parse(DepartureDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                str = "周日";
                break;
            case 2:
                str = "周一";
                break;
            case 3:
                str = "周二";
                break;
            case 4:
                str = "周三";
                break;
            case 5:
                str = "周四";
                break;
            case 6:
                str = "周五";
                break;
            case 7:
                str = "周六";
                break;
        }
        return str;
    }

    @Override
    public void orderRefundResult(OrderRefundModel orderRefundResult) {
        // Only code "9000" acts, and any other code leaves the user on this page. An empty serial
        // number opens the order detail with "remove" set. A non-empty one opens the refund
        // information page for the same order.
        if (orderRefundResult.getCode().equals("9000")) {
            String refundSerialNumber = orderRefundResult.getData().getRefundSerialNumber();//流水号
            if (refundSerialNumber.equals("")) {//跳转订单详情页面
                Intent intent1 = new Intent(activity, OrderActivity.class);
                intent1.putExtra("ct_order_detail", true);
                intent1.putExtra("from", "order_refund_detail");
                intent1.putExtra("orderNo", orderNo);
                intent1.putExtra("remove", true);
                startActivity(intent1);
            } else {//跳转退票信息页面
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("ct_refund_order_detail_info", true);
                intent.putExtra("from", "order_refund_detail");
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        }
    }

    /**
     * Clearing mc after cancelling is what lets startTimer build a timer with a new duration for
     * the next order.
     */
    private void cancelTimer() {
        if (null != mc) {
            mc.cancel();
            mc = null;
        }
    }

    /**
     * An inner (non-static) class, so its callbacks write straight into this fragment's views and
     * call cancelTimer.
     */
    class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remainder into days, hours, minutes and seconds by subtracting the larger
            // units. For 90061000 ms: day 1, hour 25-24=1, min 1501-1440-60=1, s
            // 90061-86400-3600-60=1, shown as 1天1时1分1秒.
            long day = millisUntilFinished / (24 * 60 * 60 * 1000);

            long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);

            long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);

            long s = ((millisUntilFinished / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            ct_refund_detail_description.setText("距离退票截止还有" + day + "天" + hour + "时" + min + "分" + s + "秒");
            //当倒计时不等于0时显示 距离退票截止还有 时分秒 反之显示此订单已超过退票时限,不能退票
            if (null == mView) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            // Once the deadline passes the confirm button is greyed and disabled. getFrom restores
            // the red, enabled state for the next order. cancelTimer here also clears mc.
            ct_refund_detail_description.setText("此订单已超过退票时限,不能退票");
            activity_refund_detail_comfirm_btn.setBackgroundResource(R.drawable.btn_ticket_info_bg_whole_grey);//灰色
            activity_refund_detail_comfirm_btn.setEnabled(false);//不能点击
            cancelTimer();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden before deciding. When isNeed is true, the press is consumed and
        // back() opens the order detail. Otherwise the decision goes to the base class.
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void back() {
        // Opens the order detail with ct_type "other" and "remove" set. Unlike the refund path, no
        // orderNo is put in this intent.
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("ct_order_detail", true);
        intent.putExtra("ct_type", "other");
        intent.putExtra("remove", true);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment does nothing here, so a running countdown keeps ticking while
        // hidden.
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-reads the arguments, clears the last order's rows and
        // countdown, and re-queries.
        if (!hidden) {
            initView();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so no more ticks reach this fragment's views after it is
        // destroyed.
        cancelTimer();
        super.onDestroy();
    }

}
