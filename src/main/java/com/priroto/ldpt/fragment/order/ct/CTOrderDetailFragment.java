/*
 * Shows one ticket order and the actions allowed on it. On first creation it reads orderNo,
 * orderStatus and ct_type from its arguments and asks the order presenter for the detail.
 * getOrderDetailResult then fills every section: buttons and bottom bar by order state code, the
 * ticket-taking block by supplier code, passenger rows, and the price lines. Buttons either open
 * other screens (OrderActivity, TicketActivity, ElectronicActivity) or call presenters whose
 * answers come back through selectPayChannelResult and orderCancelResult. A CountDownTimer,
 * started only for state "00", writes the time left to pay into the description; it is cancelled
 * on other states, when it finishes and in onDestroy.
 */
package com.priroto.ldpt.fragment.order.ct;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.activity.order.OrderPayResultActivity;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.ct.TicketCodeAdapter;
import com.priroto.ldpt.adapter.pay.PayWayAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.contract.PayContract;
import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.data.model.dz.SelectPayChannelModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.presenter.PayPresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.ToastUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements three presenter view callbacks, so the detail, cancel and pay-channel answers all
 * land in this fragment.
 */
public class CTOrderDetailFragment extends BaseMvpFragment implements CTOrderContract.getOrderDetailView, CTOrderContract.orderCancelView, PayContract.selectPayChannelView {
    /**
     * Read from the "ct_type" argument and consulted only by back(); only the values "other" and
     * "buy_ticket" lead to a screen.
     */
    public String type;
    @BindView(R.id.rl_ticket_information)
    RelativeLayout rl_ticket_information;
    @BindView(R.id.ct_orderdetail_orderstate)
    TextView ct_orderdetail_orderstate;
    @BindView(R.id.ct_orderdetail_description)
    TextView ct_orderdetail_description;
    @BindView(R.id.insurance_describe)
    TextView insurance_describe;
    @BindView(R.id.ct_orderdetail_date)
    TextView ct_orderdetail_date;
    @BindView(R.id.ct_orderdetail_time)
    TextView ct_orderdetail_time;
    @BindView(R.id.ct_orderdetail_startstation)
    TextView ct_orderdetail_startstation;
    @BindView(R.id.ct_orderdetail_arrivestation)
    TextView ct_orderdetail_arrivestation;
    @BindView(R.id.ct_orderdetail_adress)
    TextView ct_orderdetail_adress;
    @BindView(R.id.ct_orderdetail_ordercode)
    TextView ct_orderdetail_ordercode;
    @BindView(R.id.ct_orderdetail_ordertime)
    TextView ct_orderdetail_ordertime;
    @BindView(R.id.ct_orderdetail_paytime)
    TextView ct_orderdetail_paytime;
    @BindView(R.id.activity_order_detail_amount_tv)
    TextView activity_order_detail_amount_tv;
    @BindView(R.id.activity_order_detail_price_tv)
    TextView activity_order_detail_price_tv;
    @BindView(R.id.ct_orderdetail_fullticket_price)
    TextView ct_orderdetail_fullticket_price;
    @BindView(R.id.ct_orderdetail_halfticket_price)
    TextView ct_orderdetail_halfticket_price;
    @BindView(R.id.ct_orderdetail_service_charges)
    TextView ct_orderdetail_service_charges;
    /**
     * Despite its field name, this view shows the per-passenger insurance line built by
     * insuranceAmt, such as "¥2.00 X 3张".
     */
    @BindView(R.id.ct_orderdetail_insurance_price)
    TextView ct_insurance_fullprice;
    @BindView(R.id.ct_orderdetail_schedulingCode)
    TextView ct_orderdetail_schedulingCode;
    @BindView(R.id.activity_order_detail_total_price_amount_tv)
    TextView activity_order_detail_total_price_amount_tv;
    @BindView(R.id.activity_order_detail_total_price_tv)
    TextView activity_order_detail_total_price_tv;
    @BindView(R.id.activity_order_detail_order1_ll)
    LinearLayout activity_order_detail_order1_ll;
    @BindView(R.id.activity_order_detail_order2_ll)
    LinearLayout activity_order_detail_order2_ll;
    @BindView(R.id.activity_order_detail_changes_btn)
    Button activity_order_detail_changes_btn;
    @BindView(R.id.activity_order_detail_search_btn)
    Button activity_order_detail_search_btn;
    @BindView(R.id.activity_order_detail_cancel_btn)
    Button activity_order_detail_cancel_btn;
    @BindView(R.id.activity_order_detail_pay_btn)
    Button activity_order_detail_pay_btn;
    @BindView(R.id.activity_order_detail_electronic_btn)
    Button activity_order_detail_electronic_btn;
    @BindView(R.id.ll_ticket_people)
    LinearLayout ll_ticket_people;
    @BindView(R.id.ll_search_insurance)
    LinearLayout ll_search_insurance;
    /**
     * Passenger rows in this container are removed and rebuilt from the passenger list on each
     * detail result that carries passengers.
     */
    @BindView(R.id.activity_order_detail_people_detail_ll)
    LinearLayout order_detail_people_detail_ll;
    @BindView(R.id.rl_insurance_detail)
    RelativeLayout rl_insurance_detail;
    @BindView(R.id.rl_service_charges)
    RelativeLayout rl_service_charges;
    @BindView(R.id.rl_insurance)
    RelativeLayout rl_insurance;
    @BindView(R.id.rl_fullprice)
    RelativeLayout rl_fullprice;
    @BindView(R.id.rl_halfprice)
    RelativeLayout rl_halfprice;
    @BindView(R.id.tv_drawer_name)
    TextView tv_drawer_name;
    @BindView(R.id.tv_phoneNumber)
    TextView tv_phoneNumber;
    @BindView(R.id.tv_certype)
    TextView tv_certype;
    @BindView(R.id.tv_ID_card)
    TextView tv_ID_card;
    @BindView(R.id.ll_paytime)
    LinearLayout ll_paytime;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.ll_search_info)
    LinearLayout ll_search_info;
    @BindView(R.id.ll_passener)
    LinearLayout ll_passener;
    @BindView(R.id.ll_ticket_taking_code)
    LinearLayout ll_ticket_taking_code;
    @BindView(R.id.ll_ticket_password)
    LinearLayout ll_ticket_password;
    @BindView(R.id.tv_ticket_taking_code)
    TextView tv_ticket_taking_code;
    @BindView(R.id.tv_ticket_password)
    TextView tv_ticket_password;
    @BindView(R.id.tv_ticket_type)
    TextView tv_ticket_type;

    @BindView(R.id.tv_insurance)
    TextView tv_insurance;
    @BindView(R.id.ct_insuranceProductName_tv)
    TextView ct_insuranceProductName_tv;

    @BindView(R.id.fl_ct_order)
    FrameLayout fl_ct_order;
    /**
     * Captured in onCreateView and used as the Context for intents, dialogs, toasts and row
     * inflation.
     */
    private Activity activity;
    /**
     * Kept across onCreateView calls, so inflation, binding and presenter registration happen once
     * and later calls return the same view.
     */
    private View mView;
    private CTOrderContract.Presenter mPresenter;
    private PayContract.Presenter mChannelPresenter;
    private CTOrderContract.Presenter mCancelPresenter;
    /**
     * Holds the data part of the last successful detail response, not the wrapper. The change
     * button passes it to TicketActivity and the search button reads its new order code; it is
     * null until the first successful result.
     */
    private CTOrderDetailModel orderDetailModel;
    private String orderNo;
    private String orderStatus;
    private String departDate;
    /**
     * Amount shown in the pay dialog and passed on to card entry. It is assigned only when a
     * result has order state "00", so other states leave the earlier value in place.
     */
    private String TotalOrderPrice;
    private PayWayAdapter mAdapter;
    /**
     * Unit price of a full ticket, taken from the last full-type passenger in a result. Unlike the
     * counts, these two prices are not reset between results, but their rows are hidden whenever
     * the matching count is zero.
     */
    private Double fullPrice = 0.0;
    private Double halfPrice = 0.0;
    /**
     * Counts of full and half tickets in the latest result. Both are reset at the start of each
     * successful result and decide whether the price rows show.
     */
    private int fullNum;
    private int halfNum;
    /**
     * Passenger count of the latest result; it multiplies the service-charge and insurance lines,
     * and includes passengers of any ticket type.
     */
    private int passengerNum = 0;
    /**
     * Scratch builder that departureDate replaces on every call.
     */
    private StringBuffer sb;
    private TicketCodeAdapter mTicketAdapter;
    /**
     * Copy of the latest passenger list, shared with the ticket-code dialog's adapter. It is final
     * and refilled in place, so the adapter always sees the same list object.
     */
    private final List<CTOrderDetailModel.PassengerInfoModel> mPassengerInfo = new ArrayList<>();
    /**
     * Reused for every pay dialog; the close and pay handlers dismiss whichever dialog this field
     * holds at the time they are tapped.
     */
    private Dialog bottomDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment's view can be requested again while the fragment lives. This guard keeps one
        // view and one set of presenter registrations, and skips initView, which onHiddenChanged
        // calls instead.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctorder_detail, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            // Each setter registers this fragment as the presenter's view and returns the
            // presenter. The detail and cancel presenters both come from
            // CTOrderPresenter.getPresenter, registered through different setters.
            mPresenter = CTOrderPresenter.getPresenter().setOrderDetail(this);
            mChannelPresenter = PayPresenter.getPresenter().setselectPayChannel(this);
            mCancelPresenter = CTOrderPresenter.getPresenter().setorderCancel(this);
            initView();
        }
        return mView;
    }

    /**
     * Order matters: arguments must be read first, because the toolbar's back handler relies on
     * type and getData sends orderNo and orderStatus.
     */
    private void initView() {
        getFrom();
        initToolbar();
        getData();
    }

    /**
     * Only keys that are present overwrite fields, so a missing key keeps the previous value,
     * which is null on the first load.
     */
    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("orderNo")) {
                this.orderNo = bundle.getString("orderNo");
            }
            if (bundle.containsKey("orderStatus")) {
                this.orderStatus = bundle.getString("orderStatus");
            }
            if (bundle.containsKey("ct_type")) {
                this.type = bundle.getString("ct_type");
            }
        }
    }

    private void initToolbar() {
        // The toolbar's back area calls back(), the same path the system back button takes when
        // isNeed is set.
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("我的订单");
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

    private void getData() {
        // Sends the order number and status with two empty arguments; the answer arrives in
        // getOrderDetailResult.
        mPresenter.getOrderDetail(orderNo, "", orderStatus, "");
    }


    @OnClick({R.id.activity_order_detail_cancel_btn, R.id.ll_search_info, R.id.activity_order_detail_changes_btn, R.id.activity_order_detail_search_btn, R.id.activity_order_detail_pay_btn, R.id.ll_search_insurance, R.id.activity_order_detail_electronic_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.activity_order_detail_cancel_btn:
                cancelOrder();
                break;
            case R.id.activity_order_detail_changes_btn:
                // Opens the schedule list in change mode and hands over the whole loaded order
                // detail.
                Intent intent = new Intent(activity, TicketActivity.class);
                intent.putExtra("ct_revise_schedule_list", true);
                intent.putExtra("orderDetailModel", orderDetailModel);
                startActivity(intent);
                break;
            case R.id.activity_order_detail_electronic_btn:
                // Opens the electronic ticket detail for this order; the button shows only when
                // the server flag isShowElectronicTicket is "1".
                Intent intent0 = new Intent(activity, ElectronicActivity.class);
                intent0.putExtra("ct_electronic_TICKET_DETAIL", true);
                intent0.putExtra("type", "order_detail");
                intent0.putExtra("orderCode", orderNo);
                startActivity(intent0);
                break;
            case R.id.activity_order_detail_pay_btn:
                if (activity_order_detail_pay_btn.getText().equals("去支付")) {
                    // The channel list comes back in selectPayChannelResult, which opens the pay
                    // dialog.
                    mChannelPresenter.selectPayChannel("03");
                } else if (activity_order_detail_pay_btn.getText().equals("去退票")) {
                    Intent intent1 = new Intent(activity, OrderActivity.class);
                    intent1.putExtra("ct_refund_detail", true);
                    intent1.putExtra("orderNo", orderNo);
                    startActivity(intent1);
                }
                break;
            case R.id.activity_order_detail_search_btn:
                // The search button is shown only in state "11"; it opens the detail of the new
                // order code carried by the loaded order.
                Intent intent2 = new Intent(activity, OrderActivity.class);
                intent2.putExtra("ct_revise_order_detail", true);
                intent2.putExtra("newOrderCode", orderDetailModel.getNewOrderCode());
                startActivity(intent2);
                break;
            case R.id.ll_search_info:
                showInfoDialog();
                break;
            case R.id.ll_search_insurance:
                // Opens the insurance view for this order, marked as coming from the detail
                // screen.
                Intent intent3 = new Intent(activity, OrderActivity.class);
                intent3.putExtra("insurance", true);
                intent3.putExtra("from", "detail");
                intent3.putExtra("orderNo", orderNo);
                startActivity(intent3);
                break;

        }

    }

    /**
     * Builds a new centred dialog on each call, listing mPassengerInfo through a fresh
     * TicketCodeAdapter. Tapping outside does not close it; only the close button does.
     */
    public void showInfoDialog() {
        final Dialog dialog = new Dialog(activity, R.style.bottom_dialog);
        //加载布局
        View root = View.inflate(activity, R.layout.dialog_ticket_code_layout, null);
        // 获取控件
        Button btn_colse = (Button) root.findViewById(R.id.btn_colse);
        RecyclerView rv_ticket_code = (RecyclerView) root.findViewById(R.id.rv_ticket_code);
        // A wrap-content manager with nested scrolling turned off lets the list size itself to its
        // items inside the dialog.
        rv_ticket_code.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        SpacesItemDecoration decoration = new SpacesItemDecoration(30);
        rv_ticket_code.addItemDecoration(decoration);
        rv_ticket_code.setItemViewCacheSize(10);
        rv_ticket_code.setHasFixedSize(false);
        rv_ticket_code.setNestedScrollingEnabled(false);
        mTicketAdapter = new TicketCodeAdapter(activity, mPassengerInfo);
        rv_ticket_code.setAdapter(mTicketAdapter);
        mTicketAdapter.setData(mPassengerInfo);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        // The 40px side padding on the decor view, together with the MATCH_PARENT width below,
        // leaves a margin on each side of the dialog.
        dialogWindow.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        //点击外边不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btn_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Sends the cancel request with an empty second argument; the outcome arrives in
     * orderCancelResult.
     */
    private void cancelOrder() {
        mCancelPresenter.orderCancel(orderNo, "");
    }

    /**
     * Opens a bottom sheet listing the pay channels with the order amount. It is as wide as the
     * screen, anchored to the bottom and animated with the BottomDialog style. Its pay button
     * starts card entry through OrderActivity.
     */
    private void showPayWaysDialog(List<SelectPayChannelModel.PayWays> mList) {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_ways, null);
        bottomDialog.setContentView(view);
        // The layout params are read after setContentView, which attaches the view and gives it
        // params; the width is then forced to the screen width in pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        RecyclerView rv_payways = view.findViewById(R.id.rv_payways);
        rv_payways.setNestedScrollingEnabled(false);
        mAdapter = new PayWayAdapter(activity, mList);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(BaseMvpActivity.myActivity, LinearLayoutManager.VERTICAL, false);
        rv_payways.setLayoutManager(linearLayoutManager);
        rv_payways.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rv_payways.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        TextView tv_amount = view.findViewById(R.id.tv_amount);
        // Shows the stored amount, for example "¥ 56.00" when TotalOrderPrice is "56.00".
        tv_amount.setText("¥ " + TotalOrderPrice);

        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        Button btn_pay = view.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static OrderPayResultActivity.from is set to FROM_PAY_CT before card entry
                // opens. It is process-wide state, not an intent extra.
                OrderPayResultActivity.from = OrderPayResultActivity.FROM_PAY_CT;
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("input_card_number", true);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("TotalOrderPrice", TotalOrderPrice);
                intent.putExtra("type", "ct_order_detail");
                startActivity(intent);
                // The sheet is dismissed after the next screen has been started, so nothing of it
                // stays on screen behind card entry.
                bottomDialog.dismiss();
            }
        });

    }


    @Override
    public void getOrderDetailResult(CTOrderDetailModel orderDetailModel) {
        if (orderDetailModel.getCode().equals("9000")) {
            // The detail reloads each time the fragment is shown again, so the counters restart
            // here to stop counts from adding up across results.
            fullNum = 0;
            halfNum = 0;
            passengerNum = 0;
            CTOrderDetailModel.PassengerInfoModel passengerInfoModel = null;
            this.orderDetailModel = orderDetailModel.getData();
            String totalOrderPrice = orderDetailModel.getData().getTotalOrderPrice();
            // A non-empty refund serial number opens the refund detail screen at once, but the
            // rest of this method still fills this screen.
            if (!orderDetailModel.getData().getRefundSerialNumber().equals("")) {
                Intent intent5 = new Intent(activity, OrderActivity.class);
                intent5.putExtra("ct_refund_order_detail_info", true);
                intent5.putExtra("from", "order_refund_detail");
                intent5.putExtra("orderNo", orderNo);
                startActivity(intent5);
            }
            String orderStateCode = orderDetailModel.getData().getOrderStateCode();//订单状态码
            String isRevise = orderDetailModel.getData().getIsRevise();//是否展示改签按钮
            String ticketSupplierCode = orderDetailModel.getData().getTicketSupplierCode();
            String isRefundTicket = orderDetailModel.getData().getIsRefundTicket(); //(0：不展示退票按钮，1：展示退票按钮)
            String isShowElectronicTicket = orderDetailModel.getData().getIsShowElectronicTicket();//（0：不展示，1：展示）
            // Values other than "1" and "0" leave the electronic ticket button as it was.
            if (isShowElectronicTicket.equals("1")) {
                activity_order_detail_electronic_btn.setVisibility(View.VISIBLE);
            }else if (isShowElectronicTicket.equals("0")){
                activity_order_detail_electronic_btn.setVisibility(View.GONE);
            }
            // Order states not listed here change no buttons and leave any running timer alone.
            // State "01" shows the pay time, the change button according to isRevise, and the pay
            // button turned into a refund button according to isRefundTicket.
            switch (orderStateCode) {
                case "01":
                    cancelTimer();
                    visiblebottom2();
                    activity_order_detail_cancel_btn.setVisibility(View.GONE);
                    activity_order_detail_search_btn.setVisibility(View.GONE);
                    if (isRevise.equals("0")) {
                        activity_order_detail_changes_btn.setVisibility(View.GONE);
                    } else if (isRevise.equals("1")) {
                        activity_order_detail_changes_btn.setVisibility(View.VISIBLE);
                    }
                    ll_paytime.setVisibility(View.VISIBLE);
                    ct_orderdetail_paytime.setText(orderDetailModel.getData().getPayTime());
                    if (isRefundTicket.equals("0")){
                        activity_order_detail_pay_btn.setVisibility(View.GONE);
                    }else if (isRefundTicket.equals("1")){
                        activity_order_detail_pay_btn.setVisibility(View.VISIBLE);
                        activity_order_detail_pay_btn.setText("去退票");
                    }
                    activity_order_detail_total_price_tv.setText(totalOrderPrice);
                    ct_orderdetail_description.setText(orderDetailModel.getData().getOrderDescribe());
                    break;
                case "00": //待支付
                    goneOrderPayTime();
                    // The server gives the countdown in seconds, converted here to milliseconds;
                    // for example "900" becomes 900000 ms, fifteen minutes. A non-numeric value
                    // makes Long.valueOf throw NumberFormatException.
                    long payCountdown = Long.valueOf(orderDetailModel.getData().getPayCountdown()) * 1000;
                    if (payCountdown != 0 || StringUtil.isNotBlank(String.valueOf(payCountdown))) {
                        getTimeDuring(payCountdown);
                    }
                    visiblebottom2();
                    activity_order_detail_amount_tv.setText("订单金额");
                    // The only place TotalOrderPrice is set, so the pay dialog amount always comes
                    // from a state "00" result.
                    TotalOrderPrice = totalOrderPrice;
                    activity_order_detail_total_price_tv.setText(totalOrderPrice);
                    activity_order_detail_cancel_btn.setText("取消订单");
                    activity_order_detail_pay_btn.setText("去支付");
                    break;
                // States "03" and "04" switch to the first bottom bar with the total amount and
                // hide the pay time.
                case "03":
                case "04":
                    cancelTimer();
                    visiblebottom1();
                    ll_paytime.setVisibility(View.GONE);
                    activity_order_detail_total_price_amount_tv.setText(totalOrderPrice);
                    ct_orderdetail_description.setText(orderDetailModel.getData().getOrderDescribe());
                    break;
                // State "11" leaves only the search button visible in the second bottom bar.
                case "11":
                    cancelTimer();
                    visiblebottom2();
                    activity_order_detail_cancel_btn.setVisibility(View.GONE);
                    activity_order_detail_pay_btn.setVisibility(View.GONE);
                    activity_order_detail_changes_btn.setVisibility(View.GONE);
                    activity_order_detail_search_btn.setVisibility(View.VISIBLE);
                    ll_paytime.setVisibility(View.VISIBLE);
                    ct_orderdetail_paytime.setText(orderDetailModel.getData().getPayTime());
                    activity_order_detail_total_price_tv.setText(totalOrderPrice);
                    ct_orderdetail_description.setText(orderDetailModel.getData().getOrderDescribe());
                    break;
                // States "05" to "07" use the first bottom bar like "03" and "04", but keep the
                // pay time visible.
                case "05":
                case "06":
                case "07":
                    cancelTimer();
                    visiblebottom1();
                    ll_paytime.setVisibility(View.VISIBLE);
                    ct_orderdetail_paytime.setText(orderDetailModel.getData().getPayTime());
                    activity_order_detail_total_price_amount_tv.setText(totalOrderPrice);
                    ct_orderdetail_description.setText(orderDetailModel.getData().getOrderDescribe());
                    break;
            }
            String takeTicketCode = orderDetailModel.getData().getTakeTicketCode();
            String takeTicketPw = orderDetailModel.getData().getTakeTicketPw();
            List<CTOrderDetailModel.PassengerInfoModel> passengerInfo = orderDetailModel.getData().getPassengerInfo();
            // A null or empty list skips this block, so the rows and mPassengerInfo from an
            // earlier result stay, while the counts stay zero and both price rows are hidden.
            if (passengerInfo != null && passengerInfo.size() != 0) {
                mPassengerInfo.clear();
                mPassengerInfo.addAll(passengerInfo);
                int pasNum = passengerInfo.size();
                passengerNum = pasNum;
                passengerInfo(passengerInfo, orderStateCode);
                for (int i = 0; i < pasNum; i++) {
                    // The ticket-taker is the last passenger whose isTakeTicket is "00"; if there
                    // is none, the ticket-taker fields below become "".
                    if (passengerInfo.get(i).getIsTakeTicket().equals("00")) {
                        passengerInfoModel = passengerInfo.get(i);
                    }
                    String ticketTypeName = passengerInfo.get(i).getTicketType();
                    // For example, two "全票" passengers at "35.00" and one "半票" at "17.50" give
                    // fullNum 2, fullPrice 35.0, halfNum 1 and halfPrice 17.5. Other ticket types
                    // count toward passengerNum but toward neither price line, and a non-numeric
                    // price makes parseDouble throw.
                    if (ticketTypeName.equals("全票") || ticketTypeName.equals("全价票")){
                        fullNum++;
                        fullPrice = Double.parseDouble(passengerInfo.get(i).getTicketPrice());
                    }else if (ticketTypeName.equals("半票") || ticketTypeName.equals("半价票") || ticketTypeName.equals("折价票")){//折价票按照半票处理
                        halfNum++;
                        halfPrice = Double.parseDouble(passengerInfo.get(i).getTicketPrice());
                    }

                }
            }
            String takeTicketName = passengerInfoModel == null ? "" : passengerInfoModel.getName();
            String takeTicketPhone = passengerInfoModel == null ? "" : passengerInfoModel.getPhone();
            String takeTicketCertType = passengerInfoModel == null ? "" : passengerInfoModel.getCertType();
            String takeTicketCertCode = passengerInfoModel == null ? "" : passengerInfoModel.getCertCode();
            // The status text and description are written here for every state. For state "00" the
            // running timer overwrites the description on each tick.
            String orderState = orderDetailModel.getData().getOrderStatus();
            ct_orderdetail_orderstate.setText(orderState);
            String orderDescribe = orderDetailModel.getData().getOrderDescribe();
            ct_orderdetail_description.setText(orderDescribe);
            String departDate = orderDetailModel.getData().getDepartDate();
            this.departDate = departDate;
            // A departDate in yyyy-MM-dd form gets its weekday appended in parentheses, for
            // example "…(周三)".
            String date = departureDate(departDate);
            ct_orderdetail_date.setText(date);
            String schedulingCode = orderDetailModel.getData().getSchedulingCode();
            ct_orderdetail_schedulingCode.setText(schedulingCode);
            String departTime = orderDetailModel.getData().getDepartTime();
            ct_orderdetail_time.setText(departTime);
            String boardStationName = orderDetailModel.getData().getBoardStationName();
            ct_orderdetail_startstation.setText(boardStationName);
            String arriveStationName = orderDetailModel.getData().getArriveStationName();
            ct_orderdetail_arrivestation.setText(arriveStationName);
            String boardStationAddress = orderDetailModel.getData().getBoardStationAddress();
            ct_orderdetail_adress.setText("乘车地址：" + boardStationAddress);
            // The boarding address opens its map: CTOrderDetailMapFragment takes this model as a sticky event.
            ct_orderdetail_adress.setOnClickListener(v -> {
                EventBus.getDefault().postSticky(orderDetailModel);
                startActivity(new Intent(activity, OrderActivity.class).putExtra(OrderActivity.KEY_CT_ORDER_DETAIL_MAP, true));
            });

            // The supplier code decides the ticket-taking block. "310000" shows the person and the
            // code and always hides the password; "320000" and "330000" show the code and the
            // password each only when non-empty; "340000" depends on the order-level password.
            // Unlisted codes leave the block as it was.
            switch (ticketSupplierCode) {
                case "310000":
                    ll_ticket_people.setVisibility(View.VISIBLE);
                    rl_ticket_information.setVisibility(View.GONE);
                    ll_ticket_password.setVisibility(View.GONE);
                    tv_drawer_name.setText(takeTicketName);
                    tv_phoneNumber.setText(takeTicketPhone);
                    tv_certype.setText(takeTicketCertType);
                    tv_ID_card.setText(takeTicketCertCode);
                    if (takeTicketCode.equals("")) {
                        ll_ticket_taking_code.setVisibility(View.GONE);
                    } else {
                        ll_ticket_taking_code.setVisibility(View.VISIBLE);
                        tv_ticket_taking_code.setText(takeTicketCode);
                    }
                    break;
                case "320000":
                case "330000":
                    ll_ticket_people.setVisibility(View.VISIBLE);
                    rl_ticket_information.setVisibility(View.GONE);
                    tv_drawer_name.setText(takeTicketName);
                    tv_phoneNumber.setText(takeTicketPhone);
                    tv_certype.setText(takeTicketCertType);
                    tv_ID_card.setText(takeTicketCertCode);
                    if (takeTicketCode.equals("")) {
                        ll_ticket_taking_code.setVisibility(View.GONE);
                        ll_ticket_password.setVisibility(View.GONE);
                    } else {
                        ll_ticket_taking_code.setVisibility(View.VISIBLE);
                        tv_ticket_taking_code.setText(takeTicketCode);
                    }
                    if (takeTicketPw.equals("")) {
                        ll_ticket_password.setVisibility(View.GONE);
                    } else {
                        ll_ticket_password.setVisibility(View.VISIBLE);
                        tv_ticket_password.setText(takeTicketPw);
                    }
                    break;
                case "340000":
                    // With no order-level password, the per-passenger codes and passwords decide
                    // whether the summary row replaces the ticket-taker block.
                    if (takeTicketPw.equals("")) {
                        // true only if every passenger has a take-ticket code or password
                        boolean allHaveTicketInfo = false;
                        // For example, passenger A has a code and passenger B has neither a code
                        // nor a password: A sets the flag to true, then B sets it to false and
                        // breaks, so the ticket-taker block is shown. An empty list leaves the
                        // flag false.
                        int size = passengerInfo.size();
                        for (int i = 0; i < size; i++) {
                            String takeTicketCode1 = passengerInfo.get(i).getTakeTicketCode();
                            String takeTicketPassword1 = passengerInfo.get(i).getTakeTicketPassword();
                            if (takeTicketCode1.equals("") && takeTicketPassword1.equals("")) {
                                allHaveTicketInfo = false;
                                break;
                            } else {
                                allHaveTicketInfo = true;
                            }
                        }
                        if (allHaveTicketInfo) {
                            ll_ticket_people.setVisibility(View.GONE);
                            rl_ticket_information.setVisibility(View.VISIBLE);
                        } else {
                            ll_ticket_people.setVisibility(View.VISIBLE);
                            rl_ticket_information.setVisibility(View.GONE);
                            tv_drawer_name.setText(takeTicketName);
                            tv_phoneNumber.setText(takeTicketPhone);
                            tv_certype.setText(takeTicketCertType);
                            tv_ID_card.setText(takeTicketCertCode);
                            ll_ticket_taking_code.setVisibility(View.GONE);
                            ll_ticket_password.setVisibility(View.GONE);
                        }
                    } else {
                        // With an order-level password present, the person, code and password are
                        // all shown, even when the code is "".
                        ll_ticket_people.setVisibility(View.VISIBLE);
                        rl_ticket_information.setVisibility(View.GONE);
                        tv_drawer_name.setText(takeTicketName);
                        tv_phoneNumber.setText(takeTicketPhone);
                        tv_certype.setText(takeTicketCertType);
                        tv_ID_card.setText(takeTicketCertCode);

                        ll_ticket_taking_code.setVisibility(View.VISIBLE);
                        tv_ticket_taking_code.setText(takeTicketCode);

                        ll_ticket_password.setVisibility(View.VISIBLE);
                        tv_ticket_password.setText(takeTicketPw);
                    }
                    break;
            }
            String orderCode = orderDetailModel.getData().getOrderNo();
            ct_orderdetail_ordercode.setText(orderCode);
            String orderTime = orderDetailModel.getData().getOrderDate();
            ct_orderdetail_ordertime.setText(orderTime);
            // Both lines are always formatted; the visibility checks below hide any line whose
            // count is zero, so a price kept from an older result never shows.
            ct_orderdetail_fullticket_price.setText(fullAmt(fullPrice, fullNum));
            ct_orderdetail_halfticket_price.setText(halfAmt(halfPrice, halfNum));
            String insuranceTotalPrice = orderDetailModel.getData().getInsuranceTotalPrice();
            String insurancePrice = orderDetailModel.getData().getInsurancePrice();
            // For example, an insurancePrice of "2.00" with three passengers shows "¥2.00 X 3张".
            if (!insuranceTotalPrice.equals("0.00") && !insuranceTotalPrice.equals("")) {
                ct_insurance_fullprice.setText(insuranceAmt(insurancePrice, passengerNum));
                rl_insurance_detail.setVisibility(View.VISIBLE);
            } else {
                rl_insurance_detail.setVisibility(View.GONE);
            }
            if (fullNum == 0) {
                rl_fullprice.setVisibility(View.GONE);
            } else {
                rl_fullprice.setVisibility(View.VISIBLE);
            }
            if (halfNum == 0) {
                rl_halfprice.setVisibility(View.GONE);
            } else {
                rl_halfprice.setVisibility(View.VISIBLE);
            }

            String serviceCharge = orderDetailModel.getData().getServiceCharge();
            // Each of "0.00", "0" and "" hides the service-charge row; otherwise the charge is
            // shown per passenger, for example "¥3.00 X 2张".
            if (!serviceCharge.equals("0.00") && !serviceCharge.equals("0") && !serviceCharge.equals("")) {
                ct_orderdetail_service_charges.setText(ServiceChargesAmt(serviceCharge, passengerNum));
                rl_service_charges.setVisibility(View.VISIBLE);
            } else {
                rl_service_charges.setVisibility(View.GONE);
            }
            String infoDescribe = orderDetailModel.getData().getInsuranceDescribe();
            // The remark shows only for an order that has one (the fragment is reused for the next order).
            if (!infoDescribe.equals("")) {
                insurance_describe.setVisibility(View.VISIBLE);
                insurance_describe.setText("备注：" + infoDescribe);
            } else {
                insurance_describe.setVisibility(View.GONE);
            }
            String insuranceInfoName = orderDetailModel.getData().getInsuranceProductName();
            // The product-name row shows only when StringUtil.isNotBlank accepts the name;
            // otherwise it is hidden, so a name from an earlier order does not remain.
            if (StringUtil.isNotBlank(insuranceInfoName)) {
                ct_insuranceProductName_tv.setText(insuranceInfoName);
                rl_insurance.setVisibility(View.VISIBLE);
            } else {
                rl_insurance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Formats the server's charge string unchanged as "¥<price> X <count>张", so ("3.00", 2) gives
     * "¥3.00 X 2张".
     */
    private String ServiceChargesAmt(String serviceChargesPrice, int serviceChargesNum) {
        String number = Integer.toString(serviceChargesNum);
        StringBuffer sb = new StringBuffer();
        sb.append("\u00A5");
        sb.append(serviceChargesPrice);
        sb.append(" X ");
        sb.append(number);
        sb.append("张");
        return sb.toString();
    }

    /**
     * The Double passes through String.valueOf, so 35.0 prints as "35.0", not "35.00"; (35.0, 2)
     * gives "¥35.0 X 2张".
     */
    private String fullAmt(Double fullPrice, int fullNum) {
        String price = String.valueOf(fullPrice);
        String number = Integer.toString(fullNum);
        StringBuffer sb = new StringBuffer();
        sb.append("\u00A5");
        sb.append(price);
        sb.append(" X ");
        sb.append(number);
        sb.append("张");
        return sb.toString();
    }

    /**
     * Same format as fullAmt; (17.5, 1) gives "¥17.5 X 1张".
     */
    private String halfAmt(Double halfPrice, int halfNum) {
        String price = String.valueOf(halfPrice);
        String number = Integer.toString(halfNum);
        StringBuffer sb = new StringBuffer();
        sb.append("\u00A5");
        sb.append(price);
        sb.append(" X ");
        sb.append(number);
        sb.append("张");
        return sb.toString();
    }

    /**
     * Keeps the server's price string as given; only the count is converted from the int.
     */
    private String insuranceAmt(String insurancePrice, int insuranceNum) {
        String number = Integer.toString(insuranceNum);
        StringBuffer sb = new StringBuffer();
        sb.append("\u00A5");
        sb.append(insurancePrice);
        sb.append(" X ");
        sb.append(number);
        sb.append("张");
        return sb.toString();
    }

    /**
     * Builds departDate followed by "(weekday)" in the sb field and returns it as a string.
     */
    private String departureDate(String departDate) {
        sb = new StringBuffer();
        sb.append(departDate);
        sb.append("(");
        String startTime = getStartTime(departDate);
        sb.append(startTime);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parses yyyy-MM-dd and maps Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, to a
     * Chinese weekday name. On a ParseException the calendar keeps the current time, so today's
     * weekday is returned.
     */
    private String getStartTime(String startTime) {
        String stime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int wday = c.get(Calendar.DAY_OF_WEEK);
        switch (wday) {
            case 1:
                stime = "周日";
                break;
            case 2:
                stime = "周一";
                break;
            case 3:
                stime = "周二";
                break;
            case 4:
                stime = "周三";
                break;
            case 5:
                stime = "周四";
                break;
            case 6:
                stime = "周五";
                break;
            case 7:
                stime = "周六";
                break;
            default:
                stime = "";
        }
        return stime;
    }


    /**
     * Clears the container first, so re-rendering after a reload does not duplicate passenger
     * rows.
     */
    private void passengerInfo(List<CTOrderDetailModel.PassengerInfoModel> mData, String orderStatusCode) {
        order_detail_people_detail_ll.removeAllViews();
        addPasDetail(mData, orderStatusCode);
    }

    /**
     * Full-price types get a row labelled with type 3 and half or discounted types a row with type
     * 2; a passenger of any other type gets no row.
     */
    private void addPasDetail(List<CTOrderDetailModel.PassengerInfoModel> mData, String orderStatusCode) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                CTOrderDetailModel.PassengerInfoModel model = mData.get(i);
                if ("全价票".equals(model.getTicketType()) ||"全票".equals(model.getTicketType())) {
                    order_detail_people_detail_ll.addView(passengerDetail(mData.get(i), 3, orderStatusCode));
                } else if ("半价票".equals(model.getTicketType())  || "折价票".equals(model.getTicketType()) || "半票".equals(model.getTicketType())) {
                    order_detail_people_detail_ll.addView(passengerDetail(mData.get(i), 2, orderStatusCode));
                }
            }
        }
    }

    /**
     * Inflates one passenger row and fills its name, ID type and number, phone, seat and check
     * gate from po. The int type only picks the label text.
     */
    private View passengerDetail(CTOrderDetailModel.PassengerInfoModel po, int type, String orderStatusCodes) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger, null);
        TextView tv_name = view.findViewById(R.id.item_ticket_submit_passenger_name_tv);
        TextView type_tv = view.findViewById(R.id.item_ticket_submit_passenger_type_tv);
        LinearLayout back_ll = view.findViewById(R.id.item_ticket_submit_passenger_back_ll);
        LinearLayout ll_seatnumber = view.findViewById(R.id.ll_seatnumber);
        TextView tv_seatnumber = view.findViewById(R.id.item_ticket_passenger_seatnumber_tv);
        TextView tv_id = view.findViewById(R.id.item_ticket_submit_passenger_id_tv);
        TextView tv_id_name = view.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);
        TextView tv_phone = view.findViewById(R.id.item_ticket_submit_passenger_phone_tv);
        LinearLayout ll_check_ticket = view.findViewById(R.id.ll_check_ticket);
        TextView checkticket_tv = view.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);
        // The seat number and check gate are hidden for states "00", "03", "04", "06" and "07",
        // and shown for any other state, such as "01", "05" or "11".
        if (orderStatusCodes.equals("00") || orderStatusCodes.equals("03") || orderStatusCodes.equals("04") || orderStatusCodes.equals("06") || orderStatusCodes.equals("07")) {
            ll_seatnumber.setVisibility(View.GONE);
            ll_check_ticket.setVisibility(View.GONE);
        } else {
            ll_seatnumber.setVisibility(View.VISIBLE);
            ll_check_ticket.setVisibility(View.VISIBLE);
        }
        if (po != null) {
            tv_name.setText(po.getName());
            tv_id_name.setText(po.getCertType());
            tv_id.setText(po.getCertCode());
            tv_phone.setText(po.getPhone());
            tv_seatnumber.setText(po.getSeatNumber());
            checkticket_tv.setText(po.getTicketGateName());
        }
        // 1, 2 and 3 give a visible label; any other value makes it INVISIBLE, which keeps its
        // space in the row.
        switch (type) {
            case 1:
                type_tv.setText("取票人");
                type_tv.setVisibility(View.VISIBLE);
                break;
            case 2:
                type_tv.setText("半票");
                type_tv.setVisibility(View.VISIBLE);
                break;
            case 3:
                type_tv.setText("全票");
                type_tv.setVisibility(View.VISIBLE);
                break;
            default:
                type_tv.setText("");
                type_tv.setVisibility(View.INVISIBLE);
                break;
        }
        return view;
    }

    /**
     * Switches to the first bottom bar, which carries the total amount, and hides the second bar
     * with the buttons; it does nothing while the first bar is already visible.
     */
    private void visiblebottom1() {
        if (activity_order_detail_order1_ll.getVisibility() != View.VISIBLE) {
            activity_order_detail_order1_ll.setVisibility(View.VISIBLE);
            activity_order_detail_order2_ll.setVisibility(View.GONE);
        }
    }

    /**
     * The mirror of visiblebottom1: shows the button bar and hides the amount bar, doing nothing
     * while the button bar is already visible.
     */
    private void visiblebottom2() {
        if (activity_order_detail_order2_ll.getVisibility() != View.VISIBLE) {
            activity_order_detail_order2_ll.setVisibility(View.VISIBLE);
            activity_order_detail_order1_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the pay time row; used for state "00", which has no pay time yet.
     */
    private void goneOrderPayTime() {
        if (ll_paytime.getVisibility() != View.GONE) {
            ll_paytime.setVisibility(View.GONE);
        }
    }

    /**
     * @param timefromServer 倒计时总时间
     */
    private void getTimeDuring(long timefromServer) {
        // One tick per second, so the description changes once a second.
        long countDownInterval = 1000;    //间隔时间
        startTimer(timefromServer, countDownInterval);
    }

    //倒计时
    private MyCountDownTimer mc;

    /**
     * An existing timer is cancelled first, so each start uses the new countDown.
     */
    private void startTimer(long countDown, long countDownInterval) {
        cancelTimer();
        mc = new MyCountDownTimer(countDown, countDownInterval);
        mc.start();
    }

    /**
     * Clears mc after cancelling, so repeated calls do nothing and startTimer never leaves two
     * timers running.
     */
    private void cancelTimer() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    /**
     * Inner, non-static class, so each tick writes straight into this fragment's description view.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long showSurplusTime;
            // For example, 125400 ms left gives 125 seconds, so mm is 2 and ss is 5, shown as
            // "…2分5秒"; seconds are not zero-padded.
            long seconds = millisUntilFinished / 1000;
            showSurplusTime = seconds / 60;
            long ss = seconds - showSurplusTime * 60;
            long mm = showSurplusTime;
            ct_orderdetail_description.setText("距离支付截止还有" + mm + "分" + ss + "秒");
            // Stops the countdown if the fragment no longer holds a view.
            if (mView == null) {
                cancel();
            }
        }

        @Override
        public void onFinish() {
            // Replaces the countdown with the message that the payment time limit has passed.
            ct_orderdetail_description.setText("此订单已超过支付时限,请重新下单");
            // Clears mc, as the countdown is over.
            cancelTimer();
        }
    }


    @Override
    public void selectPayChannelResult(SelectPayChannelModel mChannelModel) {
        // A code other than "9000", or an empty or null channel list, opens no dialog and shows no
        // message.
        if (mChannelModel.getCode().equals("9000")) {
            List<SelectPayChannelModel.PayWays> mList = mChannelModel.getData().getPayList();
            if (mList == null || mList.size() == 0) return;
            showPayWaysDialog(mList);
        }
    }

    @Override
    public void orderCancelResult(BaseModel mModel) {
        // On "9000" a toast confirms the cancel and the order list opens with the cancel type and
        // the remove flag; otherwise the server's message is toasted.
        if (mModel.getCode().equals("9000")) {
            ToastUtil.showShortToast(activity, "订单取消成功");
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("ct_order_list", true);
            intent.putExtra("type", "ct_order_cancel");
            intent.putExtra("remove", true);
            startActivity(intent);
        } else {
            ToastUtil.showShortToast(activity, mModel.getMsg());
        }
    }

    @Override
    public boolean onBackPressed() {
        // Hides the keyboard first. When the inherited isNeed flag is set, back() handles
        // navigation and the press is consumed; otherwise the base class decides.
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void back() {
        // Both known values open the order list with the remove flag, and "buy_ticket" also passes
        // the ct_buy_ticket type. Any other value opens nothing, yet onBackPressed still reports
        // the press as handled.
        if (type.equals("other")) {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("ct_order_list", true);
            intent.putExtra("remove", true);
            startActivity(intent);
        } else if (type.equals("buy_ticket")) {
            Intent intent = new Intent(activity, OrderActivity.class);
            intent.putExtra("ct_order_list", true);
            intent.putExtra("type", "ct_buy_ticket");
            intent.putExtra("remove", true);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the fragment goes, so no tick writes into views that are
        // being destroyed.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }
}
