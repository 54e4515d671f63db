/*
 * Shows the detail of one ticket order, looked up by order number. The fragment reads the order
 * number and status from its arguments. It registers itself with the shared order presenter, asks
 * for the detail once, and fills its bound views when the presenter calls getOrderDetailResult.
 * That callback counts full-price and half-price passengers and builds one row per passenger. It
 * picks which ticket-collection rows to show from the supplier code and formats each price line as
 * price times count. The passenger list kept from the last result also feeds a dialog of
 * per-passenger codes, and the buttons open other screens for the same order number.
 */
package com.priroto.ldpt.fragment.order.ct;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.adapter.ct.TicketCodeAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.data.model.ct.CTReviseOrderDetailModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the order-detail view of the presenter contract. The view fields are filled by
 * ButterKnife in onCreateView, so nothing may touch them before that bind has run.
 */
public class CTReviseOrderDetailFragment extends BaseMvpFragment implements CTOrderContract.getOrderDetailView {
    @BindView(R.id.activity_revise_order_detail_electronic_btn)
    Button activity_revise_order_detail_electronic_btn;
    @BindView(R.id.activity_revise_order_detail_refund)
    Button activity_revise_order_detail_refund;
    @BindView(R.id.activity_revise_order_detail_order2_ll)
    LinearLayout activity_revise_order_detail_order2_ll;
    @BindView(R.id.activity_revise_order_detail_people_detail_ll)
    LinearLayout activity_revise_order_detail_people_detail_ll;
    @BindView(R.id.ct_revise_orderdetail_date)
    TextView ct_revise_orderdetail_date;
    @BindView(R.id.ct_revise_orderdetail_schedulingCode)
    TextView ct_revise_orderdetail_schedulingCode;
    @BindView(R.id.ct_revise_orderdetail_time)
    TextView ct_revise_orderdetail_time;
    @BindView(R.id.ct_revise_orderdetail_startstation)
    TextView ct_revise_orderdetail_startstation;
    @BindView(R.id.ct_revise_orderdetail_arrivestation)
    TextView ct_revise_orderdetail_arrivestation;
    @BindView(R.id.ct_revise_orderdetail_description)
    TextView ct_revise_orderdetail_description;
    @BindView(R.id.ct_revise_orderdetail_adress)
    TextView ct_revise_orderdetail_adress;
    @BindView(R.id.ct_revise_orderdetail_ordercode)
    TextView ct_revise_orderdetail_ordercode;
    @BindView(R.id.ct_revise_orderdetail_ordertime)
    TextView ct_revise_orderdetail_ordertime;
    @BindView(R.id.ct_revise_orderdetail_paytime)
    TextView ct_revise_orderdetail_paytime;
    @BindView(R.id.ct_revise_orderdetail_fullticket_price)
    TextView ct_revise_orderdetail_fullticket_price;
    @BindView(R.id.ct_revise_orderdetail_halfticket_price)
    TextView ct_revise_orderdetail_halfticket_price;
    @BindView(R.id.ct_revise_orderdetail_insurance_price)
    TextView ct_revise_orderdetail_insurance_price;
    @BindView(R.id.ct_revise_orderdetail_service_charges)
    TextView ct_revise_orderdetail_service_charges;
    @BindView(R.id.activity_revise_order_detail_amount_tv)
    TextView activity_revise_order_detail_amount_tv;
    @BindView(R.id.activity_revise_order_detail_total_price_tv)
    TextView activity_revise_order_detail_total_price_tv;
    @BindView(R.id.ct_revise_orderdetail_orderstate)
    TextView ct_revise_orderdetail_orderstate;
    // 票信息
    @BindView(R.id.tv_revise_ticket_type)
    TextView tv_ticket_type;
    public String type;
    @BindView(R.id.tv_revise_drawer_name)
    TextView tv_revise_drawer_name;
    @BindView(R.id.tv_revise_phoneNumber)
    TextView tv_revise_phoneNumber;
    @BindView(R.id.tv_revise_certype)
    TextView tv_revise_certype;
    @BindView(R.id.tv_revise_ID_card)
    TextView tv_revise_ID_card;
    @BindView(R.id.rl_revise_ticket_information)
    RelativeLayout rl_revise_ticket_information;
    @BindView(R.id.tv_revise_ticket_taking_code)
    TextView tv_revise_ticket_taking_code;
    @BindView(R.id.tv_revise_ticket_password)
    TextView tv_revise_ticket_password;
    @BindView(R.id.tv_revise_insurance)
    TextView tv_revise_insurance;
    @BindView(R.id.ct_revise_insuranceProductName_tv)
    TextView ct_revise_insuranceProductName_tv;
    @BindView(R.id.rl_revise_insurance)
    RelativeLayout rl_revise_insurance;
    @BindView(R.id.ll_passener)
    LinearLayout ll_passener;
    @BindView(R.id.ll_revise_order_info)
    LinearLayout ll_revise_order_info;
    @BindView(R.id.ll_revise_ticket_people)
    LinearLayout ll_revise_ticket_people;
    @BindView(R.id.ll_revisetime)
    LinearLayout ll_revisetime;
    @BindView(R.id.fl_ct_revise_order)
    FrameLayout fl_ct_revise_order;
    @BindView(R.id.ll_revise_search_info)
    LinearLayout ll_revise_search_info;
    /**
     * Unit price of a full-price ticket, taken from the last full-price passenger in the latest
     * result. It is kept across results, but its row is hidden whenever fullNum is 0, so an older
     * value is never on screen.
     */
    private Double fullPrice = 0.0;
    /**
     * Unit price of a half-price ticket, taken from the last half or discount passenger. Like
     * fullPrice it is kept across results, and its row hides when halfNum is 0.
     */
    private Double halfPrice = 0.0;
    /**
     * Root view, inflated only once. onCreateView hands back this same view on later calls, so
     * binding and loading happen only the first time.
     */
    private View mView;
    private TicketCodeAdapter mTicketAdapter;
    /**
     * Number of passengers in the latest result whose ticket type is a full-price type. It is
     * reset to 0 at the start of each accepted result and is used both for the price line and to
     * hide the full-price row.
     */
    private int fullNum;
    private int halfNum;
    /**
     * Count of all passengers in the latest result, including types counted in neither fullNum nor
     * halfNum. It is the multiplier for the insurance and service charge lines.
     */
    private int passengerNum = 0;
    /**
     * Order number from the "newOrderCode" argument, stays null when that key is missing. The
     * detail request and every screen launched from here carry this value.
     */
    private String orderNo;
    private Activity activity;
    private CTReviseOrderDetailModel reviseOrderDetailModel;
    private String departDate;
    private String TotalOrderPrice;
    @BindView(R.id.ct_revise_orderdetail_revisetime)
    TextView ct_revise_orderdetail_revisetime;
    @BindView(R.id.revise_insurance_describe)
    TextView revise_insurance_describe;
    /**
     * Buffer reused by departureDate, which replaces it with a new one on each call.
     */
    private StringBuffer sb;
    @BindView(R.id.rl_revise_fullprice)
    RelativeLayout rl_revise_fullprice;
    @BindView(R.id.rl_revise_halfprice)
    RelativeLayout rl_revise_halfprice;
    @BindView(R.id.rl_revise_insurance_detail)
    RelativeLayout rl_revise_insurance_detail;
    @BindView(R.id.rl_revise_service_charges)
    RelativeLayout rl_revise_service_charges;
    @BindView(R.id.ll_revise_ticket_taking_code)
    LinearLayout ll_revise_ticket_taking_code;
    @BindView(R.id.ll_revise_status)
    LinearLayout ll_revise_status;
    @BindView(R.id.ll_revise_paytime)
    LinearLayout ll_revise_paytime;
    @BindView(R.id.ll_revise_ticket_password)
    LinearLayout ll_revise_ticket_password;
    @BindView(R.id.ll_revise_search_insurance)
    LinearLayout ll_revise_search_insurance;

    /**
     * Shared presenter, returned by CTOrderPresenter after this fragment registers as its
     * order-detail view.
     */
    private CTOrderContract.Presenter mPresenter;

    /**
     * Status from the "orderStatus" argument, sent with the detail request. The local orderStatus
     * inside getOrderDetailResult shadows this field and never changes it.
     */
    private String orderStatus;

    /**
     * Copy of the last non-empty passenger list. It is final and refilled in place, so
     * showInfoDialog always reads the latest result. It stays empty until a result with passengers
     * arrives.
     */
    private final List<CTOrderDetailModel.PassengerInfoModel> mPassengerInfo = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check stops a recreated view from being inflated, bound and loaded again. The
        // saved view is returned unchanged.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ct_revise_order_detail, container, false);
            ButterKnife.bind(this, mView);

            activity = getActivity();

            // The presenter must know this view before initView runs, because getData inside it
            // sends the request whose answer comes back through getOrderDetailResult.
            mPresenter = CTOrderPresenter.getPresenter().setOrderDetail(this);

            initView();
        }
        return mView;
    }

    /**
     * Order matters here. getFrom must set orderNo and orderStatus before getData sends them, and
     * initToolbar needs activity and mView, which are set just before this call.
     */
    private void initView() {
        getFrom();

        initToolbar();

        getData();
    }

    /**
     * Reads arguments only when a bundle exists. A missing key leaves its field null, and the
     * request is then sent with null.
     */
    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("newOrderCode")) {
                orderNo = bundle.getString("newOrderCode");
            }
            if (bundle.containsKey("orderStatus")) {
                orderStatus = bundle.getString("orderStatus");
            }
        }
    }

    private void initToolbar() {
        // Finds the toolbar inside this fragment's view through the base activity helper. It is
        // titled "我的订单" (my orders), in white text on the bg_00BCD4 color, with the divider line
        // hidden.
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("我的订单");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();

        // The back area calls back(), which opens the order list instead of popping this fragment.
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

    }

    private void getData() {
        // Requests the detail for orderNo with the status from the arguments; the second and
        // fourth arguments are sent empty. The answer arrives through getOrderDetailResult.
        mPresenter.getOrderDetail(orderNo, "", orderStatus, "");
    }

    /**
     * One handler serves four views. Every screen it starts receives orderNo, so it works on the
     * same order.
     */
    @OnClick({R.id.activity_revise_order_detail_electronic_btn, R.id.activity_revise_order_detail_refund,
            R.id.ll_revise_search_insurance, R.id.ll_revise_search_info})
    public void onclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.activity_revise_order_detail_electronic_btn:
                // These extras tell the electronic ticket screen that it was opened from the
                // revised order detail.
                intent = new Intent(activity, ElectronicActivity.class);
                intent.putExtra("ct_electronic_TICKET_DETAIL", true);
                intent.putExtra("orderCode", orderNo);
                intent.putExtra("type", "revise_order_detail");
                startActivity(intent);
                break;
            case R.id.activity_revise_order_detail_refund:
                // The same OrderActivity is started with different boolean extras:
                // ct_refund_detail here, insurance with from=detail below, and ct_order_list in
                // back().
                intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("ct_refund_detail", true);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.ll_revise_search_insurance:
                intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("insurance", true);
                intent.putExtra("from", "detail");
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.ll_revise_search_info:
                showInfoDialog();
                break;
        }
    }

    /**
     * Builds a new bottom_dialog-styled dialog on each call, listing mPassengerInfo. Before the
     * first result arrives, the list is empty.
     */
    public void showInfoDialog() {
        final Dialog mDialog = new Dialog(activity, R.style.bottom_dialog);
        View viewDialog = View.inflate(activity, R.layout.dialog_ticket_code_layout, null);
        Button btn_colse = (Button) viewDialog.findViewById(R.id.btn_colse);
        RecyclerView rv_ticket_code = (RecyclerView) viewDialog.findViewById(R.id.rv_ticket_code);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL,
                false);
        rv_ticket_code.setLayoutManager(linearLayoutManager);
        rv_ticket_code.addItemDecoration(new SpacesItemDecoration(30));
        rv_ticket_code.setItemViewCacheSize(10);
        rv_ticket_code.setHasFixedSize(false);
        rv_ticket_code.setNestedScrollingEnabled(false);
        // The adapter gets the list twice, once in its constructor and once through setData; both
        // calls pass mPassengerInfo.
        mTicketAdapter = new TicketCodeAdapter(activity, mPassengerInfo);
        rv_ticket_code.setAdapter(mTicketAdapter);
        mTicketAdapter.setData(mPassengerInfo);
        mDialog.setContentView(viewDialog);
        Window dialogwindow = mDialog.getWindow();
        // A side padding of 40 px with MATCH_PARENT width makes the dialog the screen width minus
        // 80 px, centered.
        dialogwindow.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lps = dialogwindow.getAttributes();
        lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogwindow.setAttributes(lps);
        dialogwindow.setGravity(Gravity.CENTER);
        // Touching outside does not cancel the dialog, so the close button is the way out; the
        // back key keeps the Dialog default behaviour.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        btn_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Builds "¥<charge> X <count>张" using the charge string as received. For example, "2.00" with
     * 3 gives "¥2.00 X 3张".
     */
    private String ServiceChargesAmt(String ServiceCharges, int ServiceChargesNum) {
        String numStr = Integer.toString(ServiceChargesNum);
        StringBuffer sb = new StringBuffer();
        sb.append("¥").append(ServiceCharges).append(" X ").append(numStr).append("张");
        return sb.toString();
    }

    /**
     * Turns the Double into text with String.valueOf, with no rounding to two decimals. So
     * fullAmt(45.0, 2) gives "¥45.0 X 2张", and 22.5 stays "22.5".
     */
    private String fullAmt(Double fullPrice, int fullNum) {
        String priceStr = String.valueOf(fullPrice);
        String numStr = Integer.toString(fullNum);
        StringBuffer sb = new StringBuffer();
        sb.append("¥").append(priceStr).append(" X ").append(numStr).append("张");
        return sb.toString();
    }

    /**
     * Same format as fullAmt, used for the half-price line. For example, halfAmt(22.5, 1) gives
     * "¥22.5 X 1张".
     */
    private String halfAmt(Double halfPrice, int halfNum) {
        String priceStr = String.valueOf(halfPrice);
        String numStr = Integer.toString(halfNum);
        StringBuffer sb = new StringBuffer();
        sb.append("¥").append(priceStr).append(" X ").append(numStr).append("张");
        return sb.toString();
    }

    /**
     * Insurance line, with passengerNum as the count. A price of "3.00" for 4 passengers gives
     * "¥3.00 X 4张".
     */
    private String insuranceAmt(String insurancePrice, int insuranceNum) {
        String numStr = Integer.toString(insuranceNum);
        StringBuffer sb = new StringBuffer();
        sb.append("¥").append(insurancePrice).append(" X ").append(numStr).append("张");
        return sb.toString();
    }

    /**
     * Appends the weekday name in parentheses to the date string as received. A yyyy-MM-dd Friday
     * therefore reads as the same text followed by "(周五)".
     */
    private String departureDate(String DepartDate) {
        sb = new StringBuffer();
        sb.append(DepartDate);
        sb.append("(");
        sb.append(getStartTime(DepartDate));
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parses yyyy-MM-dd in the default time zone and maps Calendar.DAY_OF_WEEK to a short Chinese
     * weekday name. If parsing fails, the stack trace is printed and the calendar keeps the
     * current moment, so today's weekday is returned. Text after a valid date prefix is ignored by
     * parse.
     */
    private String getStartTime(String DepartureDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String mWay = "";
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(DepartureDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                mWay = "周日";
                break;
            case Calendar.MONDAY:
                mWay = "周一";
                break;
            case Calendar.TUESDAY:
                mWay = "周二";
                break;
            case Calendar.WEDNESDAY:
                mWay = "周三";
                break;
            case Calendar.THURSDAY:
                mWay = "周四";
                break;
            case Calendar.FRIDAY:
                mWay = "周五";
                break;
            case Calendar.SATURDAY:
                mWay = "周六";
                break;
        }
        return mWay;
    }

    // 乘车人信息
    private void passengerInfo(List<CTOrderDetailModel.PassengerInfoModel> passengerInfo, String orderStateCode) {
        // Clears rows left from an earlier result, so a repeated callback does not show passengers
        // twice.
        activity_revise_order_detail_people_detail_ll.removeAllViews();
        addPasDetail(passengerInfo, orderStateCode);
    }

    private void addPasDetail(List<CTOrderDetailModel.PassengerInfoModel> passengerInfo, String orderStateCode) {
        // Only the listed type strings get a row: full types use label code 3, half and discount
        // types use code 2. Any other type is skipped, so that passenger shows neither here nor in
        // the counts.
        for (int i = 0; passengerInfo != null && i < passengerInfo.size(); i++) {
            CTOrderDetailModel.PassengerInfoModel po = passengerInfo.get(i);
            if ("全价票".equals(po.getTicketType()) || "全票".equals(po.getTicketType())) {
                activity_revise_order_detail_people_detail_ll.addView(passengerDetail(passengerInfo.get(i), 3, orderStateCode));
            } else if ("半价票".equals(po.getTicketType()) || "折价票".equals(po.getTicketType()) || "半票".equals(po.getTicketType())) {
                activity_revise_order_detail_people_detail_ll.addView(passengerDetail(passengerInfo.get(i), 2, orderStateCode));
            }
        }
    }


    /**
     * Inflates one passenger row with no parent, then fills it. For order states 00, 03, 04, 06
     * and 07 the seat number and check gate rows are hidden; every other state shows them.
     */
    private View passengerDetail(CTOrderDetailModel.PassengerInfoModel po, int type, String orderStateCode) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger, null);
        TextView item_ticket_submit_passenger_name_tv = view.findViewById(R.id.item_ticket_submit_passenger_name_tv);//名字
        TextView item_ticket_submit_passenger_type_tv = view.findViewById(R.id.item_ticket_submit_passenger_type_tv);//票类型
        LinearLayout item_ticket_submit_passenger_back_ll = view.findViewById(R.id.item_ticket_submit_passenger_back_ll);
        LinearLayout ll_seatnumber = view.findViewById(R.id.ll_seatnumber);
        TextView item_ticket_passenger_seatnumber_tv = view.findViewById(R.id.item_ticket_passenger_seatnumber_tv);//座位号
        TextView item_ticket_submit_passenger_id_tv = view.findViewById(R.id.item_ticket_submit_passenger_id_tv);//身份证号
        TextView item_ticket_submit_passenger_id_name_tv = view.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);//证件类型
        TextView item_ticket_submit_passenger_phone_tv = view.findViewById(R.id.item_ticket_submit_passenger_phone_tv);//手机号

        LinearLayout ll_check_ticket = view.findViewById(R.id.ll_check_ticket);
        TextView tv_item_ticket_submit_passenger_checkticket = view.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);//检票口
        if (orderStateCode.equals("00") || orderStateCode.equals("03") || orderStateCode.equals("04") ||
                orderStateCode.equals("06") || orderStateCode.equals("07")) {
            ll_seatnumber.setVisibility(View.GONE);
            ll_check_ticket.setVisibility(View.GONE);
        } else {
            ll_seatnumber.setVisibility(View.VISIBLE);
            ll_check_ticket.setVisibility(View.VISIBLE);
        }

        // With a null passenger, the row keeps the layout's default texts but still gets its type
        // label below.
        if (po != null) {
            item_ticket_submit_passenger_name_tv.setText(po.getName());
            item_ticket_submit_passenger_id_name_tv.setText(po.getCertType());
            item_ticket_submit_passenger_id_tv.setText(po.getCertCode());
            item_ticket_submit_passenger_phone_tv.setText(po.getPhone());
            item_ticket_passenger_seatnumber_tv.setText(po.getSeatNumber());
            tv_item_ticket_submit_passenger_checkticket.setText(po.getTicketGateName());
        }
        // 0:不显示  1：取票人  2：半票  3：全票
        switch (type) {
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
            // Any code other than 1 to 3 clears and hides the label. INVISIBLE keeps the label's
            // space, so the row's layout does not shift.
            default:
                item_ticket_submit_passenger_type_tv.setText("");
                item_ticket_submit_passenger_type_tv.setVisibility(View.INVISIBLE);
                break;
        }
        return view;
    }

    /**
     * Runs for each detail answer. Only a response whose code is "9000" updates the screen; any
     * other response leaves every view as it was.
     */
    @Override
    public void getOrderDetailResult(CTOrderDetailModel orderDetailModel) {
        if (orderDetailModel.getCode().equals("9000")) {
            // Resets the counts so that a second result does not add to the first.
            fullNum = 0;
            halfNum = 0;
            passengerNum = 0;

            String TotalOrderPrice = orderDetailModel.getData().getTotalOrderPrice();//总金额
            activity_revise_order_detail_total_price_tv.setText(TotalOrderPrice);

            String orderStateCode = orderDetailModel.getData().getOrderStateCode();//订单状态
            String isShowElectronicTicket = orderDetailModel.getData().getIsShowElectronicTicket();//是否显示电子票
            String ticketSupplierCode = orderDetailModel.getData().getTicketSupplierCode();//票务供应商

            String takeTicketCode = orderDetailModel.getData().getTakeTicketCode();//取票号
            String takeTicketPw = orderDetailModel.getData().getTakeTicketPw();//取票密码
            List<CTOrderDetailModel.PassengerInfoModel> passengerInfo = orderDetailModel.getData().getPassengerInfo();
            CTOrderDetailModel.PassengerInfoModel infoModel = null;
            // With a null or empty passenger list the counts stay 0, so both price rows hide.
            // mPassengerInfo and the rows drawn for an earlier result are kept in that case.
            if (passengerInfo != null && passengerInfo.size() != 0) {
                mPassengerInfo.clear();
                mPassengerInfo.addAll(passengerInfo);
                passengerNum = passengerInfo.size();
                passengerInfo(passengerInfo, orderStateCode);
                for (int i = 0; i < passengerInfo.size(); i++) {
                    // The last passenger whose isTakeTicket equals "00" becomes the ticket
                    // collector in the collector fields. If no passenger matches, those four
                    // fields receive null.
                    if (passengerInfo.get(i).getIsTakeTicket().equals("00")) {
                        infoModel = passengerInfo.get(i);
                    }
                    String ticketType = passengerInfo.get(i).getTicketType();
                    // Counting recognises the same types as addPasDetail; a passenger with another
                    // type is counted in neither row.
                    if (ticketType.equals("全票") || ticketType.equals("全价票")) {
                        fullNum++;
                        // Each matching passenger overwrites the price, so with mixed prices the
                        // line shows the last one. For example, 45 then 50 gives "¥50.0 X 2张".
                        fullPrice = Double.parseDouble(passengerInfo.get(i).getTicketPrice());
                    } else if (ticketType.equals("半票") || ticketType.equals("折价票") || ticketType.equals("半价票")) {
                        halfNum++;
                        halfPrice = Double.parseDouble(passengerInfo.get(i).getTicketPrice());
                    }
                }

            }
            String takeTicketName = infoModel == null ? null : infoModel.getName();
            String takeTicketPhone = infoModel == null ? null : infoModel.getPhone();
            String certype_type = infoModel == null ? null : infoModel.getCertType();
            String certCode = infoModel == null ? null : infoModel.getCertCode();

            String orderStatus = orderDetailModel.getData().getOrderStatus();//订单状态
            ct_revise_orderdetail_orderstate.setText(orderStatus);
            String orderDescribe = orderDetailModel.getData().getOrderDescribe();//订单描述
            ct_revise_orderdetail_description.setText(orderDescribe);

            String departureDate = orderDetailModel.getData().getDepartDate();//出发日期
            departDate = departureDate;
            // Shows the date followed by its weekday, as built by departureDate.
            ct_revise_orderdetail_date.setText(departureDate(departureDate));

            String schedulingCode = orderDetailModel.getData().getSchedulingCode();
            ct_revise_orderdetail_schedulingCode.setText(schedulingCode);

            String departureTime = orderDetailModel.getData().getDepartTime();//出发时间
            ct_revise_orderdetail_time.setText(departureTime);

            String boardStationName = orderDetailModel.getData().getBoardStationName();//上车站点
            ct_revise_orderdetail_startstation.setText(boardStationName);

            String destinationStationName = orderDetailModel.getData().getArriveStationName();
            ct_revise_orderdetail_arrivestation.setText(destinationStationName);

            String address = orderDetailModel.getData().getBoardStationAddress();
            ct_revise_orderdetail_adress.setText("乘车地址：" + address);

            // Only "1" and "0" change the button; any other value keeps its current visibility.
            if (isShowElectronicTicket.equals("1")) {
                activity_revise_order_detail_electronic_btn.setVisibility(View.VISIBLE);
            } else if (isShowElectronicTicket.equals("0")) {
                activity_revise_order_detail_electronic_btn.setVisibility(View.GONE);
            }
            //添加票列表信息
            if(ticketSupplierCode.equals("310000")) {
                ll_revise_ticket_people.setVisibility(View.VISIBLE);
                rl_revise_ticket_information.setVisibility(View.GONE);
                ll_revise_ticket_password.setVisibility(View.GONE);

                tv_revise_drawer_name.setText(takeTicketName);
                tv_revise_phoneNumber.setText(takeTicketPhone);
                tv_revise_certype.setText(certype_type);
                tv_revise_ID_card.setText(certCode);


                if (takeTicketCode.equals("")) {
                    ll_revise_ticket_taking_code.setVisibility(View.GONE);
                } else {
                    ll_revise_ticket_taking_code.setVisibility(View.VISIBLE);
                    tv_revise_ticket_taking_code.setText(takeTicketCode);
                }

            }else if(ticketSupplierCode.equals("320000") || ticketSupplierCode.equals("330000")) {
                ll_revise_ticket_people.setVisibility(View.VISIBLE);
                rl_revise_ticket_information.setVisibility(View.GONE);

                tv_revise_drawer_name.setText(takeTicketName);
                tv_revise_phoneNumber.setText(takeTicketPhone);
                tv_revise_certype.setText(certype_type);
                tv_revise_ID_card.setText(certCode);

                if (takeTicketCode.equals("")) {
                    ll_revise_ticket_taking_code.setVisibility(View.GONE);
                    ll_revise_ticket_password.setVisibility(View.GONE);
                } else {
                    ll_revise_ticket_taking_code.setVisibility(View.VISIBLE);
                    tv_revise_ticket_taking_code.setText(takeTicketCode);
                }

                if (takeTicketPw.equals("")) {
                    ll_revise_ticket_password.setVisibility(View.GONE);
                } else {
                    ll_revise_ticket_password.setVisibility(View.VISIBLE);
                    tv_revise_ticket_password.setText(takeTicketPw);
                }

            }else if(ticketSupplierCode.equals("340000")){

                if(takeTicketPw.equals("")){
                    // Trace: for passengers (code "A", password "") then ("", ""), the first sets
                    // the flag to true, and the second sets it back to false and stops the loop.
                    boolean isAllReady = false;
                    for(int i = 0; i<passengerInfo.size(); i++){
                        String takeCode = passengerInfo.get(i).getTakeTicketCode();
                        String takePwd = passengerInfo.get(i).getTakeTicketPassword();
                        if(takeCode.equals("") && takePwd.equals("")){
                            isAllReady = false;
                            break;
                        }else{
                            isAllReady = true;
                        }
                    }
                    if(isAllReady == false){
                        ll_revise_ticket_people.setVisibility(View.VISIBLE);
                        rl_revise_ticket_information.setVisibility(View.GONE);
                        tv_revise_drawer_name.setText(takeTicketName);
                        tv_revise_phoneNumber.setText(takeTicketPhone);
                        tv_revise_certype.setText(certype_type);
                        tv_revise_ID_card.setText(certCode);

                        ll_revise_ticket_taking_code.setVisibility(View.GONE);
                        ll_revise_ticket_password.setVisibility(View.GONE);
                    }else{
                        ll_revise_ticket_people.setVisibility(View.GONE);
                        rl_revise_ticket_information.setVisibility(View.VISIBLE);

                    }

                }else{
                    ll_revise_ticket_people.setVisibility(View.VISIBLE);
                    rl_revise_ticket_information.setVisibility(View.GONE);
                    tv_revise_drawer_name.setText(takeTicketName);
                    tv_revise_phoneNumber.setText(takeTicketPhone);
                    tv_revise_certype.setText(certype_type);
                    tv_revise_ID_card.setText(certCode);

                    ll_revise_ticket_taking_code.setVisibility(View.VISIBLE);
                    tv_revise_ticket_taking_code.setText(takeTicketCode);
                    ll_revise_ticket_password.setVisibility(View.VISIBLE);
                    tv_revise_ticket_password.setText(takeTicketPw);
                }

            }

            String orderNo = orderDetailModel.getData().getOrderNo();//订单号
            ct_revise_orderdetail_ordercode.setText(orderNo);
            String orderTime = orderDetailModel.getData().getOrderDate();//下单时间
            ct_revise_orderdetail_ordertime.setText(orderTime);
            String payTime = orderDetailModel.getData().getPayTime();//支付时间
            ct_revise_orderdetail_paytime.setText(payTime);

            // Both price lines are always filled; their visibility is decided below by the counts.
            ct_revise_orderdetail_fullticket_price.setText(fullAmt(fullPrice, fullNum));
            ct_revise_orderdetail_halfticket_price.setText(halfAmt(halfPrice, halfNum));
            String insuranceTotalPrice = orderDetailModel.getData().getInsuranceTotalPrice();//保费总额
            String insurancePrice = orderDetailModel.getData().getInsurancePrice();//保险费
            // The insurance row hides for a total of "0.00" or empty. Any other text, including
            // "0", shows the per-passenger price times passengerNum.
            if (insuranceTotalPrice.equals("0.00") || insuranceTotalPrice.equals("")) {
                rl_revise_insurance_detail.setVisibility(View.GONE);
            } else {
                ct_revise_orderdetail_insurance_price.setText(insuranceAmt(insurancePrice, passengerNum));
                rl_revise_insurance_detail.setVisibility(View.VISIBLE);
            }

            // A price row shows only when at least one passenger of its type was counted.
            if (fullNum == 0) {
                rl_revise_fullprice.setVisibility(View.GONE);
            } else {
                rl_revise_fullprice.setVisibility(View.VISIBLE);
            }

            if (halfNum == 0) {
                rl_revise_halfprice.setVisibility(View.GONE);
            } else {
                rl_revise_halfprice.setVisibility(View.VISIBLE);
            }
            //服务费
            String serviceCharges = orderDetailModel.getData().getServiceCharge();
            // The service charge row hides for "0.00", "0" or empty. Otherwise it shows the charge
            // times passengerNum.
            if (serviceCharges.equals("0.00") || serviceCharges.equals("0") || serviceCharges.equals("")) {
                rl_revise_service_charges.setVisibility(View.GONE);
            } else {
                ct_revise_orderdetail_service_charges.setText(ServiceChargesAmt(serviceCharges, passengerNum));
                rl_revise_service_charges.setVisibility(View.VISIBLE);
            }
            String insuranceDescribe = orderDetailModel.getData().getInsuranceDescribe();
            // The remark shows only for an order that has one (the fragment is reused for the next order).
            if (!insuranceDescribe.equals("")) {
                revise_insurance_describe.setVisibility(View.VISIBLE);
                revise_insurance_describe.setText("备注：" + insuranceDescribe);
            } else {
                revise_insurance_describe.setVisibility(View.GONE);
            }
            String insuranceProductName = orderDetailModel.getData().getInsuranceProductName();
            // The insurance product row shows only when StringUtil.isNotBlank accepts the name.
            if (StringUtil.isNotBlank(insuranceProductName)) {
                ct_revise_insuranceProductName_tv.setText(insuranceProductName);
                rl_revise_insurance.setVisibility(View.VISIBLE);
            } else {
                rl_revise_insurance.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Starts OrderActivity with the ct_order_list and remove extras instead of popping this
     * fragment; this method does not finish the hosting activity.
     */
    @Override
    public void back() {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("ct_order_list", true);
        intent.putExtra("remove", true);
        startActivity(intent);
    }
}
