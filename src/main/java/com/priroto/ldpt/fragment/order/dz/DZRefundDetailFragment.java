/*
 * Shows the refund details of one coach order and lets the user submit the refund. Each time the
 * fragment is set up or shown again, getFrom reads the order code and clears what the last order
 * left. The toolbar is then set up and the query presenter is asked for refund data, which comes
 * back through refundTicketQueryResult and fills the screen. Order state "01" starts a countdown
 * that greys out the submit button when it runs out, and state "05" shows the refund time. The
 * submit button sends the same order code to the confirm presenter, and a successful result opens
 * OrderActivity with the fee and rate.
 */
package com.priroto.ldpt.fragment.order.dz;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.model.dz.RefundTicketConfirmModel;
import com.priroto.ldpt.data.model.dz.RefundTicketQueryModel;
import com.priroto.ldpt.presenter.DZOrderPresenter;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 退票详情
 */
public class DZRefundDetailFragment extends BaseMvpFragment implements DZOrderContract.refundTicketConfirmView, DZOrderContract.refundTicketQueryView {

    /**
     * Root view kept across onCreateView calls, so inflating, binding and presenter setup run once
     * per instance; onTick also checks it.
     */
    private View mView;
    /**
     * Host activity, used as the context for inflating passenger rows and for the intents sent to
     * OrderActivity.
     */
    private Activity activity;
    @BindView(R.id.dz_refund_detail_order_price)
    TextView dz_refund_detail_order_price;  //订单价格
    @BindView(R.id.dz_refund_detail_orderstate)
    TextView dz_refund_detail_orderstate;   //订单状态
    @BindView(R.id.dz_refund_detail_description)
    TextView dz_refund_detail_description;  //退票描述
    @BindView(R.id.dz_refund_detail_date)
    TextView dz_refund_detail_date;         //日期
    @BindView(R.id.dz_refund_detail_cartype)
    TextView dz_refund_detail_cartype;      //车型
    @BindView(R.id.dz_refund_detail_seatNumber)
    TextView dz_refund_detail_seatNumber;   //座位数
    @BindView(R.id.dz_refund_detail_time)
    TextView dz_refund_detail_time;         //上车时间
    @BindView(R.id.dz_refund_detail_startstation)
    TextView dz_refund_detail_startstation; //上车站点
    @BindView(R.id.dz_refund_detail_arrivestation)
    TextView dz_refund_detail_arrivestation;//下车站点
    @BindView(R.id.dz_refund_detail_adress)
    TextView dz_refund_detail_adress;       //上车地点
    @BindView(R.id.dz_refund_detail_ordercode)
    TextView dz_refund_detail_ordercode;    //订单号
    @BindView(R.id.dz_ordertime_tv)
    TextView dz_ordertime_tv;              //下单时间
    @BindView(R.id.dz_refunddetail_change)
    TextView dz_refunddetail_change;        //手续费
    @BindView(R.id.dz_refund_detail_Refundtime)
    TextView dz_refund_detail_Refundtime;   //退款时间
    @BindView(R.id.ll_refund_passener)
    LinearLayout ll_refund_passener;//乘车人
    @BindView(R.id.ll_refund_time)
    LinearLayout ll_refund_time; //退款时间
    @BindView(R.id.ll_get_through)
    LinearLayout ll_get_through;//取票码
    @BindView(R.id.dz_refund_detail_get_through_time)
    TextView dz_refund_detail_get_through_time;//取票码
    @BindView(R.id.ll_order_time)
    LinearLayout ll_order_time;//下单时间
    @BindView(R.id.activity_refund_detail_comfirm_btn)
    Button activity_refund_detail_comfirm_btn;//确认退票
    @BindView(R.id.activity_refund_detail_cancel_btn)
    Button activity_refund_detail_cancel_btn;//取消订单

    /**
     * Only one of the two order panels is shown at a time; visiblebottom1 and visiblebottom2
     * switch between them.
     */
    @BindView(R.id.activity_refund_detail_order1_ll)
    LinearLayout activity_refund_detail_order1_ll;//订单详情1
    @BindView(R.id.activity_refund_detail_order2_ll)
    LinearLayout activity_refund_detail_order2_ll;//订单详情2
    @BindView(R.id.activity_refund_detail_people_detail_ll)
    LinearLayout activity_refund_detail_people_detail_ll;//乘客的容器
    @BindView(R.id.activity_refund_detail_info_tv)
    TextView activity_refund_detail_info_tv;//订单详情的小标题
    @BindView(R.id.activity_refund_detail_total_price_amount_tv)
    TextView activity_refund_detail_total_price_amount_tv;//订单详情的总额
    @BindView(R.id.activity_refund_detail_total_price_tv)
    TextView activity_refund_detail_total_price_tv;//下方的价格
    @BindView(R.id.activity_refund_detail_descript_tv)
    TextView activity_refund_detail_descript_tv;//订单详情2里面的退票说明

    /**
     * Both presenters come from DZOrderPresenter.getPresenter(), one with this fragment registered
     * as the confirm view and one as the query view.
     */
    private DZOrderContract.Presenter mConfirmPresenter;
    private DZOrderContract.Presenter mCheckPresenter;

    /**
     * Detail of the last successful query, replaced on each UIRefundDetail call.
     */
    private RefundTicketQueryModel.OrderDetail orderDetail;

    /**
     * Sent unchanged to both the query and the confirm call; it stays null if the first arguments
     * carry no "orderCode".
     */
    private String orderCode;

    /**
     * Seat numbers of every passenger on a real-name order, collected before the single passenger
     * card is built so that card can list them all.
     */
    private final List<String> seatList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // When the view is rebuilt, the cached root is returned with its bindings intact; later
        // refreshes come from onHiddenChanged instead.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzrefund_detail, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            // The views are registered before initView because initData starts the query, whose
            // answer comes back through these callbacks.
            mConfirmPresenter = DZOrderPresenter.getPresenter().setrefundTicketConfirm(this);
            mCheckPresenter = DZOrderPresenter.getPresenter().setrefundTicketQuery(this);
            initView();
        }
        return mView;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Order matters: getFrom must set orderCode and clear old state before initData sends the
        // query.
        getFrom();
        initToolbar();
        initData();
    }

    /**
     * 接收订单编号
     */
    private void getFrom() {
        Bundle bundle = getArguments();
        // If the key is missing, the previous order code is kept and queried again.
        if (bundle != null && bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
        }
        // The fragment is reused: what the last order left is cleared before this one is queried.
        activity_refund_detail_people_detail_ll.removeAllViews();
        seatList.clear();
        ll_refund_time.setVisibility(View.GONE);
        cancelTimer();
        activity_refund_detail_comfirm_btn.setBackgroundResource(R.drawable.btn_ticket_info_bg_whole_red);
        activity_refund_detail_comfirm_btn.setEnabled(true);
        dz_refund_detail_orderstate.setText("");
        dz_refund_detail_description.setText("");
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // The toolbar is looked up from this fragment's root view and restyled every time initView
        // runs.
        Toolbar toolBar = BaseMvpActivity.getToolbar(activity, mView);
        toolBar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolBar.getCenterText().setText("退票详情");
        toolBar.getCenterText().setTextColor(Color.WHITE);
        toolBar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolBar.hideLine();
        // The back arrow always goes through back(), not through the normal back-stack pop.
        toolBar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

    }

    /**
     * 展示界面数据
     */
    private void initData() {
        // Asynchronous; the screen is filled only when refundTicketQueryResult gets a "9000" code.
        mCheckPresenter.refundTicketQuery(orderCode);
    }

    //检测退票
    @Override
    public void refundTicketQueryResult(RefundTicketQueryModel queryModel) {
        // A null model sends the user back to the order screen. A non-null model with any other
        // code leaves the fields as getFrom cleared them.
        if (queryModel != null) {
            String code = queryModel.getCode();
            if (code.equals("9000")) {
                UIRefundDetail(queryModel);
            }
        } else {
            back();
        }
    }

    /**
     * Fills every field from the query data. The fee is shown negated, so a refundCharges of
     * "5.00" displays as "-¥5.00".
     */
    private void UIRefundDetail(RefundTicketQueryModel queryModel) {
        String refundCharges = queryModel.getData().getRefundCharges();//真实的退票费用
        dz_refunddetail_change.setText("-" + "¥" + refundCharges);
        String refundRate = queryModel.getData().getRefundRate();//退票费率
        RefundTicketQueryModel.OrderDetail orderDetailState = queryModel.getData().getOrderDetail();
        orderDetail = orderDetailState;
        dz_refund_detail_order_price.setText("¥" + orderDetailState.getTotalOrderPrice());
        // State "01" (awaiting submission) shows the deadline countdown and the order2 panel,
        // hides the cancel button and relabels the confirm button. State "05" shows the
        // refund-time row and the order1 panel. Any other state shows order1 without a refund
        // time.
        String orderStateCode = orderDetailState.getOrderStateCode();
        if (orderStateCode.equals("01")) {
            dz_refund_detail_orderstate.setText("待提交");
            String refundCountdown = orderDetailState.getRefundCountdown();
            // refundCountdown is in seconds, so "3600" becomes 3,600,000 ms, a one-hour countdown.
            // A null or non-numeric value makes Long.valueOf throw NumberFormatException.
            long s = Long.valueOf(refundCountdown) * 1000;//转换成毫秒
            if (s != 0 || StringUtil.isNotBlank(String.valueOf(s))) {
                getTimeDuring(s);
            }
            visiblebottom2();
            activity_refund_detail_descript_tv.setText("订单金额");
            activity_refund_detail_cancel_btn.setVisibility(View.GONE);
            activity_refund_detail_comfirm_btn.setText("提交退票");
            activity_refund_detail_total_price_tv.setText(orderDetailState.getShouldRefundAmount());
        } else if (orderStateCode.equals("05")) {
            // getFrom hides this row on every refresh, so only a state "05" order shows it.
            ll_refund_time.setVisibility(View.VISIBLE);
            String date1 = orderDetailState.getRefundTime();
            dz_refund_detail_Refundtime.setText(date1);
            activity_refund_detail_info_tv.setText("退款总额");
            visiblebottom1();
            activity_refund_detail_total_price_amount_tv.setText(orderDetailState.getShouldRefundAmount());
        } else {
            visiblebottom1();
            activity_refund_detail_info_tv.setText("退款总额");
            activity_refund_detail_total_price_amount_tv.setText(orderDetailState.getShouldRefundAmount());
        }
        // Shown as the departure date followed by the weekday in parentheses.
        dz_refund_detail_date.setText(orderDetailState.getDepartDate() + "(" + orderDetailState.getWeek() + ")");
        dz_refund_detail_cartype.setText(orderDetailState.getCarType());
        dz_refund_detail_seatNumber.setText(orderDetailState.getCarSeatNumber() + "座");
        dz_refund_detail_time.setText(orderDetailState.getDepartTime());
        dz_refund_detail_startstation.setText(orderDetailState.getBoardStation());
        dz_refund_detail_arrivestation.setText(orderDetailState.getArriveStation());//下车地点
        dz_refund_detail_adress.setText("乘车地址：" + orderDetailState.getBoardStationAddress());
        dz_refund_detail_ordercode.setText(orderDetailState.getOrderCode());
        dz_ordertime_tv.setText(orderDetailState.getOrderTime());

        String isRealName = orderDetailState.getIsRealName();

        List<RefundTicketQueryModel.Passenger> ticketArray = queryModel.getData().getTicketArray();//乘车人信息
        // A null or empty passenger list adds no passenger cards.
        if (ticketArray != null && ticketArray.size() != 0) {
            passengerInfo(isRealName, ticketArray);
        }
    }

    /**
     * 显示Order1布局的子布局
     */
    private void visiblebottom1() {
        // Does nothing if order1 is already visible; otherwise it shows order1 and hides order2.
        if (activity_refund_detail_order1_ll.getVisibility() != View.VISIBLE) {
            activity_refund_detail_order1_ll.setVisibility(View.VISIBLE);
            activity_refund_detail_order2_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 显示order2布局的子布局
     */
    private void visiblebottom2() {
        // Mirror of visiblebottom1: shows order2 and hides order1 unless order2 is already
        // visible.
        if (activity_refund_detail_order2_ll.getVisibility() != View.VISIBLE) {
            activity_refund_detail_order2_ll.setVisibility(View.VISIBLE);
            activity_refund_detail_order1_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 剩余可退票时间,以天,时,分,秒显示
     */
    private void getTimeDuring(long timefromServer) {
        // A one-second interval lets onTick refresh the seconds figure on every tick.
        long times = 1000;//时间间隔
        startTimer(timefromServer, times);
    }

    private MyCountDownTimer mc;

    private void startTimer(long TIME, long INTERVAL) {
        // The timer is built once per order (getFrom cancels the last one), so a later call
        // restarts the existing timer with its first duration and ignores the new TIME.
        if (mc == null) {
            mc = new MyCountDownTimer(TIME, INTERVAL);
        }
        mc.start();
    }

    /**
     * 处理乘车人信息
     */

    private void passengerInfo(String isRealName, List<RefundTicketQueryModel.Passenger> pasList) {
        // A blank isRealName, or any value other than "0" or "1", adds no passenger card.
        if (StringUtil.isNotBlank(isRealName)) {
            if (isRealName.equals("0")) {//实名制
                addPasRealNameDetail(isRealName, pasList);
            } else if (isRealName.equals("1")) {//不是实名制
                addPasDetail(isRealName, pasList);
            }
        }

    }

    /**
     * 实名制乘车人
     */

    private void addPasRealNameDetail(String isRealName, List<RefundTicketQueryModel.Passenger> pasList) {
        // Every passenger's seat goes into seatList, but only one card is built, from the first
        // passenger. Type 0 hides the ticket-type label on that card. The caller has already
        // checked that the list is not empty.
        for (int i = 0; i < pasList.size(); i++) {
            String seatnumber = pasList.get(i).getSeatNumber();
            seatList.add(seatnumber);
        }
        RefundTicketQueryModel.Passenger passenger = pasList.get(0);
        View view = passengerDetail(isRealName, passenger, 0);
        activity_refund_detail_people_detail_ll.addView(view);
    }

    /**
     * 非实名制的乘车人数据
     */
    private void addPasDetail(String isRealName, List<RefundTicketQueryModel.Passenger> pasList) {
        // One card per passenger: "全价票"/"全票" get type 3 and "折价票"/"半票" get type 2. A passenger
        // with any other ticket type gets no card.
        if (pasList != null && pasList.size() > 0) {
            for (int i = 0; i < pasList.size(); i++) {
                RefundTicketQueryModel.Passenger passenger = pasList.get(i);
                if ("全价票".equals(passenger.getTicketType()) || "全票".equals(passenger.getTicketType())) {
                    View view = passengerDetail(isRealName, pasList.get(i), 3);
                    activity_refund_detail_people_detail_ll.addView(view);
                } else if ("折价票".equals(passenger.getTicketType()) || "半票".equals(passenger.getTicketType())) {
                    View view = passengerDetail(isRealName, pasList.get(i), 2);
                    activity_refund_detail_people_detail_ll.addView(view);
                }
            }
        }
    }

    /**
     * 添加乘车人
     */
    private View passengerDetail(String isRealName, RefundTicketQueryModel.Passenger passenger, int type) {
        // Inflated without a parent; the caller adds the returned row to the passenger container.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger, null);
        TextView item_ticket_submit_passenger_name_tv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_name_tv);
        TextView item_ticket_submit_passenger_type_tv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_type_tv);
        LinearLayout item_ticket_submit_passenger_back_ll = (LinearLayout) view.findViewById(R.id.item_ticket_submit_passenger_back_ll);
        LinearLayout ll_seatnumber = (LinearLayout) view.findViewById(R.id.ll_seatnumber);
        TextView item_ticket_passenger_seatnumber_tv = (TextView) view.findViewById(R.id.item_ticket_passenger_seatnumber_tv);
        LinearLayout ll_realname_seat = (LinearLayout) view.findViewById(R.id.ll_realname_seat);
        LinearLayout ll_add_seatnumber = (LinearLayout) view.findViewById(R.id.ll_add_seatnumber);

        TextView item_ticket_submit_passenger_id_tv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_id_tv);
        TextView item_ticket_submit_passenger_id_name_tv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);
        TextView item_ticket_submit_passenger_phone_tv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_phone_tv);
        TextView item_ticket_submit_passenger_checkticket_tv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);

        // Name, certificate type and number, and phone are filled only when a passenger is given.
        if (passenger != null) {
            item_ticket_submit_passenger_name_tv.setText(passenger.getName());
            item_ticket_submit_passenger_id_name_tv.setText(IDTypeUtil.getIDTypeName(passenger.getCertType()));
            item_ticket_submit_passenger_id_tv.setText(passenger.getCertCode());
            item_ticket_submit_passenger_phone_tv.setText(passenger.getPhone());
        }
        // A real-name card lists every seat in seatList, so seatList must be filled before this
        // call. A non-real-name card shows only this passenger's own seat.
        if (isRealName.equals("0")) {
            ll_realname_seat.setVisibility(View.VISIBLE);
            ll_seatnumber.setVisibility(View.GONE);
            if (seatList != null && seatList.size() > 0) {
                for (int i = 0; i < seatList.size(); i++) {
                    View addSeat = AddseatNumber(seatList.get(i));
                    ll_add_seatnumber.addView(addSeat);
                }
            }
        } else if (isRealName.equals("1")) {
            ll_seatnumber.setVisibility(View.VISIBLE);
            ll_realname_seat.setVisibility(View.GONE);
            String seatNumber = passenger.getSeatNumber();
            item_ticket_passenger_seatnumber_tv.setText(seatNumber);
        }
        // Type chooses the label. 0 hides it (GONE), 1 shows "取票人", 2 shows "半票" and 3 shows "全票".
        // Any other value blanks the label but keeps its space (INVISIBLE).
        switch (type) {
            case 0:
                item_ticket_submit_passenger_type_tv.setVisibility(View.GONE);
                break;
            case 1:
                item_ticket_submit_passenger_type_tv.setText("取票人");
                item_ticket_submit_passenger_type_tv.setVisibility(View.VISIBLE);
                break;
            case 2:
                item_ticket_submit_passenger_type_tv.setText("半票");
                item_ticket_submit_passenger_type_tv.setVisibility(View.VISIBLE);
                break;
            case 3:
                item_ticket_submit_passenger_type_tv.setText("全票");
                item_ticket_submit_passenger_type_tv.setVisibility(View.VISIBLE);
                break;
            default:
                item_ticket_submit_passenger_type_tv.setText("");
                item_ticket_submit_passenger_type_tv.setVisibility(View.INVISIBLE);
                break;
        }
        return view;
    }

    /**
     * Builds one small row holding a single seat number, added to the real-name card's seat list.
     */
    private View AddseatNumber(String seatnumber) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_detail_seatnumber_layout, null);
        TextView item_ticket_submit_passenger_seatnumber_tv = (TextView) view.findViewById(R.id.item_ticket_submit_passenger_seatnumber_tv);
        item_ticket_submit_passenger_seatnumber_tv.setText(seatnumber);
        return view;
    }

    @OnClick({R.id.activity_refund_detail_comfirm_btn})
    public void onClick(View view) {
        // The click is dropped if BaseMvpActivity.isClickable() refuses it or the network check
        // fails; the presenter's answer arrives in refundTicketConfirmResult.
        if (!BaseMvpActivity.isClickable() || !BaseMvpActivity.checkNetWork(activity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_refund_detail_comfirm_btn:
                mConfirmPresenter.refundTicketConfirm(orderCode);
                break;
        }
    }

    //确认退票
    @Override
    public void refundTicketConfirmResult(RefundTicketConfirmModel confirmModel) {
        // Only code "9000" leads on to OrderActivity; any other code leaves the screen unchanged.
        String code = confirmModel.getCode();
        if (code.equals("9000")) {
            String refundRate = confirmModel.getData().getRefundCharges();
            String rate = confirmModel.getData().getRefundRate();
            // The extras tell OrderActivity where the user came from and which order was refunded.
            // The charges go under "refundCharges" and the rate under "refundRate".
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("dz_order_detail_info", true);
            intent.putExtra("from", "order_refund_detail");
            intent.putExtra("orderCode", orderCode);
            intent.putExtra("refundCharges", refundRate);
            intent.putExtra("refundRate", rate);
            startActivity(intent);
        }

    }

    /**
     * mc is set to null after cancelling, so the next startTimer builds a new timer with the new
     * duration instead of restarting the old one.
     */
    private void cancelTimer() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    /**
     * An inner class, so its callbacks can update the fragment's bound views and call cancelTimer.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Once the deadline passes, the submit button is greyed and disabled; getFrom
            // re-enables it for the next order.
            dz_refund_detail_description.setText("此订单已超过退票时限,此订单已超过退票时限,不能退票");
            activity_refund_detail_comfirm_btn.setBackgroundResource(R.drawable.btn_ticket_info_bg_whole_grey);
            activity_refund_detail_comfirm_btn.setEnabled(false);
            cancelTimer();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into days, hours, minutes and seconds by repeated
            // division and remainder. For example, 90,061,000 ms is 1 day (86,400,000) with
            // 3,661,000 left, which is 1 hour with 61,000 left, 1 minute and 1 second, giving
            // "1天1时1分1秒".
            int day = 24 * 60 * 60 * 1000;
            long day2 = millisUntilFinished / (day);
            long day3 = millisUntilFinished - day2 * (day);

            int hour = 1 * 60 * 60 * 1000;
            long hour2 = day3 / (hour);
            long hour3 = day3 - hour2 * (hour);

            int min = 1 * 60 * 1000;
            long min2 = hour3 / (min);
            long min3 = hour3 - min2 * (min);

            int second = 1 * 1000;
            long sec2 = min3 / (second);
            dz_refund_detail_description.setText("距离退票截止还有" + day2 + "天" + hour2 + "时" + min2 + "分" + sec2 + "秒");
            // Stops ticking if there is no root view to update.
            if (mView == null) {
                this.cancel();
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden whether or not the back press is handled here.
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When isNeed is true, the press is consumed and routed through back(); otherwise the base
        // class decides.
        if (isNeed) {
            back();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void back() {
        // Returns to OrderActivity with flags asking for the coach order detail of type "other"
        // and for removal ("remove").
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("dz_order_detail", true);
        intent.putExtra("dz_type", "other");
        intent.putExtra("remove", true);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: initView rereads the arguments, clears old state and queries again. Hidden:
        // the timer stops so it does not tick while the fragment is hidden.
        if (!hidden) {
            initView();
        } else {
            cancelTimer();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops timer callbacks from updating views after the fragment is
        // destroyed.
        cancelTimer();
        super.onDestroy();
    }
}
