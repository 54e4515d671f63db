/*
 * Shows one order's full detail and lets the user cancel it, pay for it or start a refund,
 * depending on the state code the server returns. onCreateView builds the view once and calls
 * initView, which reads the order code from the arguments and asks the detail presenter for the
 * order; selectOrderDetailResult then fills every section and, for a pending order, starts a
 * per-second countdown in the description text. The pay button opens a bottom dialog of pay
 * channels, fetched through a second presenter. The cancel and refund actions, the toolbar back
 * arrow and back() all leave by starting OrderActivity with intent extras.
 */
package com.priroto.ldpt.fragment.order.dz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.activity.order.OrderPayResultActivity;
import com.priroto.ldpt.adapter.pay.PayWayAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.contract.PayContract;
import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.dz.OrderDetailModel;
import com.priroto.ldpt.data.model.dz.SelectPayChannelModel;
import com.priroto.ldpt.presenter.DZOrderPresenter;
import com.priroto.ldpt.presenter.PayPresenter;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.ToastUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the view side of three presenter contracts, so each server reply comes back
 * through one of the three result callbacks below instead of a return value.
 */
public class DZOrderDetailFragment extends BaseMvpFragment implements DZOrderContract.selectOrderDetailView, DZOrderContract.cancelOrderView, PayContract.selectPayChannelView {

    @BindView(R.id.dz_orderdetail_orderstate)
    TextView dz_orderdetail_orderstate;
    @BindView(R.id.activity_order_detail_amount_tv)
    TextView activity_order_detail_amount_tv;
    @BindView(R.id.activity_order_detail_price_tv)
    TextView activity_order_detail_price_tv;
    @BindView(R.id.activity_order_detail_total_price_tv)
    TextView activity_order_detail_total_price_tv;
    @BindView(R.id.activity_order_detail_total_price_amount_tv)
    TextView activity_order_detail_total_price_amount_tv;
    @BindView(R.id.dz_orderdetail_date)
    TextView dz_orderdetail_date;
    @BindView(R.id.dz_orderdetail_cartype)
    TextView dz_orderdetail_cartype;
    @BindView(R.id.dz_orderdetail_seatNumber)
    TextView dz_orderdetail_seatNumber;
    @BindView(R.id.dz_orderdetail_time)
    TextView dz_orderdetail_time;
    @BindView(R.id.dz_orderdetail_startstation)
    TextView dz_orderdetail_startstation;
    @BindView(R.id.dz_orderdetail_arrivestation)
    TextView dz_orderdetail_arrivestation;
    @BindView(R.id.dz_orderdetail_adress)
    TextView dz_orderdetail_adress;
    @BindView(R.id.dz_orderdetail_isRefund_ticket)
    TextView dz_orderdetail_isRefund_ticket;
    @BindView(R.id.dz_orderdetail_description)
    TextView dz_orderdetail_description;
    @BindView(R.id.dz_orderdetail_ordercode)
    TextView dz_orderdetail_ordercode;
    @BindView(R.id.dz_orderdetail_ordertime)
    TextView dz_orderdetail_ordertime;
    @BindView(R.id.dz_orderdetail_paytime)
    TextView dz_orderdetail_paytime;
    @BindView(R.id.activity_order_detail_pay_btn)
    Button     activity_order_detail_pay_btn;
    @BindView(R.id.activity_order_detail_cancel_btn)
    Button     activity_order_detail_cancel_btn;
    @BindView(R.id.dz_orderdetail_fullticket_price)
    TextView   dz_orderdetail_fullticket_price;
    @BindView(R.id.dz_orderdetail_halfticket_price)
    TextView   dz_orderdetail_halfticket_price;
    @BindView(R.id.activity_order_detail_order1_ll)
    LinearLayout activity_order_detail_order1_ll;
    @BindView(R.id.activity_order_detail_order2_ll)
    LinearLayout activity_order_detail_order2_ll;
    @BindView(R.id.activity_order_detail_people_detail_ll)
    LinearLayout order_detail_people_detail_ll;
    @BindView(R.id.rl_fullprice)
    RelativeLayout rl_fullprice;
    @BindView(R.id.rl_halfprice)
    RelativeLayout rl_halfprice;
    @BindView(R.id.ll_paytime)
    LinearLayout ll_paytime;

    /**
     * Captured once in onCreateView and used as the Context for intents, inflation and toasts in
     * every later callback.
     */
    private Activity          activity;
    private View              mView;
    private DZOrderContract.Presenter mPresenter;
    private DZOrderContract.Presenter mCancelPresenter;
    private PayContract.Presenter mChannelPresenter;
    private String        orderCode;
    private OrderDetailModel.OrderDetail orderDetail;
    private PayWayAdapter mAdapter;

    /**
     * The running payment countdown, or null when none runs; startTimer and cancelTimer keep at
     * most one alive at a time.
     */
    private MyCountDownTimer mc;
    /**
     * Origin tag read from the "dz_type" argument; back() only navigates for "other" and
     * "buy_ticket", so any other value, or null, makes back() do nothing.
     */
    public String type;
    /**
     * Set only when the order state code is "00", then reused as the amount in the pay dialog and
     * passed on in the payment intent.
     */
    private String TotalOrderPrice;

    /**
     * Seat numbers gathered for the single combined passenger row; final and reused, so
     * passengerInfo clears it before each fill to avoid stale seats.
     */
    private final List<String> seatList = new ArrayList<>();
    /**
     * Replaced by a new Dialog on each call to showPayWaysDialog; the close and pay listeners
     * dismiss whichever one is current.
     */
    private Dialog bottomDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in mField-like mView, so a second onCreateView returns it
        // without rebinding or refetching; onDestroy nulls it so the next creation starts fresh.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzorder_detail, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            // Each presenter is handed this fragment as the view for one callback; they must be
            // set before initView, since getData calls mPresenter at once.
            mPresenter = DZOrderPresenter.getPresenter().setselectOrderDetail(this);
            mCancelPresenter = DZOrderPresenter.getPresenter().setcancelOrder(this);
            mChannelPresenter = PayPresenter.getPresenter().setselectPayChannel(this);
            initView();
        }
        return mView;
    }


    private void initView() {
        // Order matters: getFrom must fill orderCode before getData sends it, and initToolbar
        // needs activity and mView set by onCreateView.
        getFrom();
        initToolbar();
        getData();
    }

    /**
     * Absent arguments or keys leave orderCode and type unchanged, so a missing "orderCode" sends
     * the previous value, or null on first load, to the presenter.
     */
    private void getFrom() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("orderCode")) {
                orderCode = arguments.getString("orderCode");
            }

            if (arguments.containsKey("dz_type")) {
                this.type = arguments.getString("dz_type");
            }
        }
    }

    private void initToolbar() {
        // The back arrow in the toolbar routes to back(), the same method the system back press
        // uses when isNeed is set.
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("我的订单");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(this.getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void getData() {
        // Asynchronous; nothing on screen is filled until selectOrderDetailResult receives the
        // reply.
        mPresenter.selectOrderDetail(orderCode);
    }

    @OnClick({R.id.activity_order_detail_cancel_btn, R.id.activity_order_detail_pay_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_order_detail_cancel_btn:
                cancelOrder();
                break;
            case R.id.activity_order_detail_pay_btn:
                // The pay button's action is chosen by its current label, which
                // selectOrderDetailResult sets: "去支付" for state "00" fetches pay channels, "去退票"
                // for a refundable paid order opens the refund screen.
                if (activity_order_detail_pay_btn.getText().equals("去支付")) {
                    mChannelPresenter.selectPayChannel("03");
                } else if (activity_order_detail_pay_btn.getText().equals("去退票")) {
                    Intent intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("dz_refund_detail", true);
                    intent.putExtra("orderCode", orderCode);
                    startActivity(intent);
                }
                break;
        }
    }

    private void cancelOrder() {
        // Only sends the request; the outcome and any navigation are handled in cancelOrderResult.
        mCancelPresenter.cancelOrder(orderCode);
    }

    private void showPayWaysDialog(List<SelectPayChannelModel.PayWays> mList) {
        // The dialog is built and shown before its list is filled; the list, amount and buttons
        // are wired afterwards on the same view.
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View bottomView = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_ways, null);
        bottomDialog.setContentView(bottomView);
        // Widening the content view to the full display width, together with bottom gravity, makes
        // the dialog span the screen along its lower edge.
        android.view.ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        bottomView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        RecyclerView rv_payways = bottomView.findViewById(R.id.rv_payways);
        rv_payways.setNestedScrollingEnabled(false);
        mAdapter = new PayWayAdapter(activity, mList);
        // Uses the shared BaseMvpActivity.myActivity as the layout manager's context, while the
        // adapter and divider use this fragment's activity.
        rv_payways.setLayoutManager(new WrapContentLinearLayoutManager(BaseMvpActivity.myActivity, RecyclerView.VERTICAL, false));
        rv_payways.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rv_payways.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        TextView tv_amount = bottomView.findViewById(R.id.tv_amount);
        // Shows the amount saved from the last pending-state detail; if the order was never in
        // state "00", TotalOrderPrice is still null here.
        tv_amount.setText("¥ " + TotalOrderPrice);
        ImageView img_close = bottomView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        Button btn_pay = bottomView.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment origin is written to a static field of OrderPayResultActivity before
                // the next screen starts, so it is shared process-wide rather than carried in the
                // intent.
                OrderPayResultActivity.from = OrderPayResultActivity.FROM_PAY_DZ;
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("input_card_number", true);
                intent.putExtra("orderNo", orderCode);
                intent.putExtra("TotalOrderPrice", TotalOrderPrice);
                intent.putExtra("type", "dz_order_detail");
                startActivity(intent);
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void selectOrderDetailResult(OrderDetailModel orderDetailModel) {
        // Only code "9000" fills the screen; any other reply leaves every view as it was, with no
        // message to the user.
        if (orderDetailModel.getCode().equals("9000")) {
            // This local shadows the orderDetail field, which stays unset; everything below reads
            // the local.
            OrderDetailModel.OrderDetail orderDetail = orderDetailModel.getData().getOrderDetail();

            String isRealName = orderDetail.getIsRealName();
            // Passenger rows are rebuilt only when the ticket list has entries, so an empty or
            // null list keeps whatever rows were shown before.
            List<OrderDetailModel.Passenger> ticketArray = orderDetailModel.getData().getTicketArray();
            if (ticketArray != null && ticketArray.size() != 0) {
                passengerInfo(isRealName, ticketArray);
            }

            String orderState = orderDetail.getOrderState();                    //订单状态显示文本
            dz_orderdetail_orderstate.setText(orderState);

            String orderStateCode = orderDetail.getOrderStateCode();
            // A state code outside the listed cases skips all bottom-bar and timer handling, yet
            // the basic trip and price sections below are still filled.
            switch (orderStateCode) {
                case "00":  //待支付
                    goneOrderPayTime();

                    // The server gives the countdown in seconds; for example "900" becomes 900000
                    // ms. A null or non-numeric value makes Long.valueOf throw
                    // NumberFormatException.
                    long payCountdown = Long.valueOf(orderDetail.getPayCountdown()) * 1000;                      //时间(毫秒)
                    if (payCountdown != 0 || StringUtil.isNotBlank(String.valueOf(payCountdown))) {
                        getTimeDuring(payCountdown);
                    }

                    //底部金额
                    visiblebottom2();
                    activity_order_detail_amount_tv.setText("订单金额");
                    // Saved for the pay dialog and payment intent, since only this pending branch
                    // offers payment.
                    TotalOrderPrice = orderDetail.getTotalOrderPrice();
                    activity_order_detail_total_price_tv.setText(orderDetail.getTotalOrderPrice());

                    //按钮信息
                    activity_order_detail_cancel_btn.setText("取消订单");
                    activity_order_detail_pay_btn.setText("去支付");
                    break;
                case "01":  //已支付
                    // Any countdown from an earlier pending load is stopped so its ticks cannot
                    // overwrite the description set below.
                    cancelTimer();
                    //是否退票
                    if (orderDetail.getIsRefundTicket().equals("0")) {
                        visiblebottom1();
                        activity_order_detail_total_price_amount_tv.setText(orderDetail.getTotalOrderPrice());

                    } else if (orderDetail.getIsRefundTicket().equals("1")) {
                        visiblebottom2();
                        activity_order_detail_cancel_btn.setVisibility(View.GONE);
                        activity_order_detail_pay_btn.setVisibility(View.VISIBLE);                       //退票信息
                        activity_order_detail_pay_btn.setText("去退票");
                        activity_order_detail_total_price_tv.setText(orderDetail.getTotalOrderPrice());
                    }
                    // Unlike the pending branch, which hides the pay-time row, paid orders show
                    // it.
                    ll_paytime.setVisibility(View.VISIBLE);                                                 //支付时间
                    dz_orderdetail_paytime.setText(orderDetail.getPayTime());

                    dz_orderdetail_description.setText(orderDetail.getOrderDescribe());                     //订单描述
                    break;
                // These four codes share one display: total only, pay time visible, and the
                // server's description text.
                case "02":
                case "05":
                case "06":
                case "07":
                    cancelTimer();
                    visiblebottom1();
                    ll_paytime.setVisibility(View.VISIBLE);                                               //支付时间
                    dz_orderdetail_paytime.setText(orderDetail.getPayTime());

                    activity_order_detail_total_price_amount_tv.setText(orderDetail.getTotalOrderPrice());  //金额

                    dz_orderdetail_description.setText(orderDetail.getOrderDescribe());                     //订单描述
                    break;
                // Same as the previous group except the pay-time row is hidden.
                case "03":
                case "04":
                    cancelTimer();
                    visiblebottom1();
                    ll_paytime.setVisibility(View.GONE);                                                  //支付时间
                    activity_order_detail_total_price_amount_tv.setText(orderDetail.getTotalOrderPrice());  //金额
                    dz_orderdetail_description.setText(orderDetail.getOrderDescribe());                     //订单描述
                    break;
            }


            // Shown for every successful reply whatever the state, e.g. date "2024-05-01" and week
            // "周三" join as "2024-05-01(周三)".
            dz_orderdetail_date.setText(orderDetail.getDepartDate() + "(" + orderDetail.getWeek() + ")");     //订单基本信息
            dz_orderdetail_cartype.setText(orderDetail.getCarType());
            dz_orderdetail_seatNumber.setText(orderDetail.getCarSeatNumber() + "座");
            dz_orderdetail_time.setText(orderDetail.getDepartTime());
            dz_orderdetail_startstation.setText(orderDetail.getBoardStation());
            dz_orderdetail_arrivestation.setText(orderDetail.getArriveStation());
            dz_orderdetail_adress.setText("乘车地址：" + orderDetail.getBoardStationAddress());
            //是否退票
            String isRefundTicket = orderDetail.getIsRefundTicket();
            // The refund label shows for "0" and hides for "1"; other values keep its previous
            // visibility.
            if (isRefundTicket.equals("0")) {
                dz_orderdetail_isRefund_ticket.setVisibility(View.VISIBLE);
            } else if (isRefundTicket.equals("1")) {
                dz_orderdetail_isRefund_ticket.setVisibility(View.GONE);
            }

            dz_orderdetail_ordercode.setText(orderDetail.getOrderCode());                                    //订单信息
            dz_orderdetail_ordertime.setText(orderDetail.getOrderTime());

            //票价明细
            if (StringUtil.isNotBlank(orderDetail.getFullTicketPrice())) {
                rl_fullprice.setVisibility(View.VISIBLE);
                dz_orderdetail_fullticket_price.setText("¥" + orderDetail.getFullTicketPrice() + " x " + orderDetail.getFullTicketNum() + "张");

            } else {
                rl_fullprice.setVisibility(View.GONE);
            }

            if (StringUtil.isNotBlank(orderDetail.getHalfTicketPrice())) {
                rl_halfprice.setVisibility(View.VISIBLE);
                dz_orderdetail_halfticket_price.setText("¥" + orderDetail.getHalfTicketPrice() + " x " + orderDetail.getHalfTicketNum() + "张");
            } else {
                rl_halfprice.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Hides the pay-time row for pending orders; the check just skips a redundant visibility
     * change.
     */
    private void goneOrderPayTime() {
        if(ll_paytime.getVisibility() != View.GONE){
            ll_paytime.setVisibility(View.GONE);
        }
    }

    private void passengerInfo(String isRealName, List<OrderDetailModel.Passenger> pasList) {
        if (StringUtil.isNotBlank(isRealName)) {
            // Old rows are removed first so a reload does not stack duplicates; a blank isRealName
            // leaves the old rows in place.
            order_detail_people_detail_ll.removeAllViews();

            // "0" produces one combined row listing every seat, "1" produces one row per
            // passenger; any other value leaves the container empty.
            if (isRealName.equals("0")) {
                seatList.clear();
                addPasRealNameDetail(isRealName, pasList);

            } else if (isRealName.equals("1")) {
                addPasDetail(isRealName, pasList);
            }
        }
    }

    private void addPasDetail(String isRealName, List<OrderDetailModel.Passenger> pasList) {
        // Passengers whose ticket type is neither a full nor a half/discount name get no row.
        if (pasList != null && pasList.size() > 0) {
            for (int i = 0; i < pasList.size(); i++) {
                OrderDetailModel.Passenger passenger = pasList.get(i);

                // Both full-price names map to display type 3 and both reduced names to type 2, so
                // the row label reads "全票" or "半票".
                if ("全价票".equals(passenger.getTicketType()) || "全票".equals(passenger.getTicketType())) {
                    order_detail_people_detail_ll.addView(passengerDetail(isRealName, pasList.get(i), 3));
                } else if ("折价票".equals(passenger.getTicketType()) || "半票".equals(passenger.getTicketType())) {
                    order_detail_people_detail_ll.addView(passengerDetail(isRealName, pasList.get(i), 2));
                }
            }
        }
    }

    private void addPasRealNameDetail(String isRealName, List<OrderDetailModel.Passenger> pasList) {

        // Seat numbers are collected before the row is built, because passengerDetail reads
        // seatList to add one seat view per entry.
        for (int i = 0; i < pasList.size(); i++) {
            String seatNumber = pasList.get(i).getSeatNumber();
            seatList.add(seatNumber);
        }

        // Only the first passenger's name and ID fill the combined row; passengerInfo is only
        // reached with a non-empty list, so index 0 exists.
        OrderDetailModel.Passenger passenger = pasList.get(0);
        order_detail_people_detail_ll.addView(passengerDetail(isRealName, passenger, 0));
    }

    private View passengerDetail(String isRealName, OrderDetailModel.Passenger passenger, int type) {
        // Inflated without a parent, so the root's layout params are not applied until it is added
        // to the container.
        View passengerDetailView = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger, null);

        TextView name_tv, type_tv, id_tv, id_name_tv, phone_tv, checkTicketTv, seatNumberTv;
        LinearLayout backLl, realname_ll, seatnumber_ll, addSeatListll;
        name_tv = passengerDetailView.findViewById(R.id.item_ticket_submit_passenger_name_tv);
        type_tv = passengerDetailView.findViewById(R.id.item_ticket_submit_passenger_type_tv);
        backLl = passengerDetailView.findViewById(R.id.item_ticket_submit_passenger_back_ll);

        seatnumber_ll = passengerDetailView.findViewById(R.id.ll_seatnumber);
        seatNumberTv = passengerDetailView.findViewById(R.id.item_ticket_passenger_seatnumber_tv);

        realname_ll = passengerDetailView.findViewById(R.id.ll_realname_seat);
        addSeatListll = passengerDetailView.findViewById(R.id.ll_add_seatnumber);

        id_tv = passengerDetailView.findViewById(R.id.item_ticket_submit_passenger_id_tv);
        id_name_tv = passengerDetailView.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);
        phone_tv = passengerDetailView.findViewById(R.id.item_ticket_submit_passenger_phone_tv);
        checkTicketTv = passengerDetailView.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);

        if (passenger != null) {
            name_tv.setText(passenger.getName());
            id_name_tv.setText(IDTypeUtil.getIDTypeName(passenger.getCertType()));
            id_tv.setText(passenger.getCertCode());
            phone_tv.setText(passenger.getPhone());
        }

        // The isRealName value picks which seat area shows: "0" lists every seat from seatList,
        // "1" shows this passenger's own seat.
        if (isRealName.equals("0")) {
            realname_ll.setVisibility(View.VISIBLE);
            seatnumber_ll.setVisibility(View.GONE);

            // For example seatList ["3","4"] adds two child views reading "3号" and "4号".
            if (seatList != null && seatList.size() > 0) {
                for (int i = 0; i < seatList.size(); i++) {
                    View addPasSeatView = AddseatNumber(seatList.get(i));
                    addSeatListll.addView(addPasSeatView);
                }
            }

        } else if (isRealName.equals("1")) {
            seatnumber_ll.setVisibility(View.VISIBLE);
            realname_ll.setVisibility(View.GONE);
            seatNumberTv.setText(passenger.getSeatNumber() + "号");
        }

        // Type 0 hides the label, 1 to 3 set fixed text, and any other value hides it with
        // INVISIBLE, which still keeps its layout space.
        switch (type) {
            case 0:     //乘车人
                type_tv.setVisibility(View.GONE);
                break;
            case 1:     //取票信息
                type_tv.setText("取票人");
                type_tv.setVisibility(View.VISIBLE);
                break;
            case 2:     //优惠
                type_tv.setText("半票");
                type_tv.setVisibility(View.VISIBLE);
                break;
            case 3:     //全价
                type_tv.setText("全票");
                type_tv.setVisibility(View.VISIBLE);
                break;
            default:
                type_tv.setText("");
                type_tv.setVisibility(View.INVISIBLE);
        }
        return passengerDetailView;
    }

    /**
     * Builds one seat chip for the combined row; the inflated view has no parent until
     * passengerDetail adds it.
     */
    private View AddseatNumber(String seatnumber) {
        View addSeatNumber = LayoutInflater.from(activity).inflate(R.layout.item_detail_seatnumber_layout, null);
        TextView addseatTv = addSeatNumber.findViewById(R.id.item_ticket_submit_passenger_seatnumber_tv);
        addseatTv.setText(seatnumber + "号");
        return addSeatNumber;
    }

    private void getTimeDuring(long payCountdown) {
        // The second argument is forwarded to CountDownTimer as the tick interval, so the
        // description refreshes once a second.
        startTimer(payCountdown, 1000);
    }

    /**
     * An existing timer is cancelled and replaced, so each call counts down from the given
     * duration.
     */
    private void startTimer(long time, long millisInFuture) {
        // Cancelling first keeps at most one timer writing the description, so reloads or repeated
        // calls do not run parallel countdowns.
        cancelTimer();
        mc = new MyCountDownTimer(time, millisInFuture);
        mc.start();
    }

    private void cancelTimer() {
        // Safe to call with no timer; clearing mc lets startTimer and later calls tell that none
        // is running.
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    /**
     * 取消订单回调
     *
     * @param cancelOrderModel
     */
    @Override
    public void cancelOrderResult(BaseModel cancelOrderModel) {
        // On success the user is sent back to the order list with the cancel type and "remove"
        // flag; on failure the server's message is toasted and the screen stays.
        if (cancelOrderModel.getCode().equals("9000")) {
            ToastUtil.showShortToast(activity, "订单取消成功");
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("dz_order_list", true);
            intent.putExtra("type", "dz_order_cancel");
            intent.putExtra("remove", true);
            startActivity(intent);
        } else {
            ToastUtil.showShortToast(activity, cancelOrderModel.getMsg());
        }
    }

    /**
     * 获取支付渠道列表回调
     *
     * @param selectPayChannelModel
     */
    @Override
    public void selectPayChannelResult(SelectPayChannelModel selectPayChannelModel) {
        // Any non-"9000" code, or an empty channel list, silently shows nothing after the pay
        // button is pressed.
        if (selectPayChannelModel.getCode().equals("9000")) {
            List<SelectPayChannelModel.PayWays> payList = selectPayChannelModel.getData().getPayList();
            if (payList != null && payList.size() != 0) {
                showPayWaysDialog(payList);
            }
        }
    }

    /**
     * Non-static inner class, so ticks write directly to this fragment's description view.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example 125000 ms gives second 125 and minute 2, shown as "2分5秒"; the last
            // second reads "0分0秒" only if a tick lands there.
            long second = millisUntilFinished / 1000;
            long minute = second / 60;
            dz_orderdetail_description.setText("距离支付截止还有" + minute + "分" + (second - minute * 60) + "秒");
            // Once onDestroy has nulled mView the timer stops itself, though this tick's text has
            // already been written.
            if (mView == null) {
                this.cancel();
            }
        }

        @Override
        public void onFinish() {
            // mc is released here, as the countdown is over.
            dz_orderdetail_description.setText("此订单已超过支付时限,请重新下单");
            cancelTimer();
        }
    }

    /**
     * Shows the total-only bar and hides the amount-with-buttons bar; it acts only when the total
     * bar is not already visible.
     */
    private void visiblebottom1() {
        if (activity_order_detail_order1_ll.getVisibility() != View.VISIBLE) {
            activity_order_detail_order1_ll.setVisibility(View.VISIBLE);
            activity_order_detail_order2_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of visiblebottom1: shows the amount-with-buttons bar and hides the total bar.
     */
    private void visiblebottom2() {
        if (activity_order_detail_order2_ll.getVisibility() != View.VISIBLE) {
            activity_order_detail_order2_ll.setVisibility(View.VISIBLE);
            activity_order_detail_order1_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When isNeed is set the press is consumed and back() decides where to go; otherwise the
        // base fragment handles it.
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void back() {
        // Both handled origins return to the order list with the "remove" flag; "buy_ticket" also
        // passes a type so the list knows the user came from buying.
        if ("other".equals(type)) {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("dz_order_list", true);
            intent.putExtra("remove", true);
            startActivity(intent);

        } else if ("buy_ticket".equals(type)) {                                        //从下单页面来的
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("dz_order_list", true);
            intent.putExtra("type", "dz_buy_ticket");
            intent.putExtra("remove", true);
            startActivity(intent);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the arguments and refetches the order, so the state and
        // countdown are current; hiding stops the countdown.
        if (!hidden) {
            initView();
        } else {
            cancelTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against this fragment's views after
        // destruction.
        cancelTimer();
        // Cleared so a later onCreateView inflates and binds a new view instead of reusing this
        // one.
        mView = null;
    }
}
