/*
 * Shows the purchase form for one schedule passed in the fragment arguments. The user picks
 * full-fare or half-fare passengers through a passenger-list screen, sees the fare total, and
 * submits a signed order. onCreateView inflates once, and initView reads the arguments into
 * scheduleDetail, maxBuyTickeNum and actionId before the display steps use them. Each passenger
 * result replaces mPasList, and showPassengerView then rebuilds the rows and recomputes the total.
 * The row handlers, the total and the order builder all share mPasList and ticketPassenger. goPay
 * hands a signed JSON request to the presenter, and addOrderResult opens the order detail screen.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.activity.personal.PassengerListActivity;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.model.dz.AddOrderModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingDetailModel;
import com.priroto.ldpt.data.model.passenger.JsonPassengerModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.http.net.GsonUtil;
import com.priroto.ldpt.presenter.DZOrderPresenter;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.JsonUtil;
import com.priroto.ldpt.util.MyColor;
import com.priroto.ldpt.util.MyMoneyUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.ToastUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.MaterialDialog;
import com.priroto.ldpt.view.widget.SwipeLayout;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements addOrderView so the presenter registered in onCreateView can deliver the order
 * response to addOrderResult.
 */
public class DZBuyTicketInfoFragment extends BaseMvpFragment implements DZOrderContract.addOrderView {
    /**
     * Cached root view, so inflation, binding and initView run only on the first onCreateView;
     * later calls return the same view.
     */
    private View mView;
    private Activity activity;
    public String actionId;

    @BindView(R.id.dz_ll_search_info)
    LinearLayout ll_search_info;
    private final int ID_LL_SEARCH_INFO = R.id.dz_ll_search_info;

    @BindView(R.id.ll_Integral_deduction)
    LinearLayout ll_Integral_deduction;//积分抵扣

    @BindView(R.id.ll_use_coupon)
    LinearLayout ll_use_coupon;//使用优惠卷


    @BindView(R.id.tv_ticket_isRefund_ticket)
    TextView tv_ticket_isRefund_ticket;

    @BindView(R.id.tv_dz_ticket_info_time)
    TextView tv_start_time;
    @BindView(R.id.tv_dz_cartType)
    TextView tv_dz_cartType;////车型
    @BindView(R.id.tv_dz_seatNo)
    TextView tv_dz_seatNo;///座位

    @BindView(R.id.tv_dz_ticket_info_date)
    TextView start_time_TV;
    @BindView(R.id.tv_dz_start_station)
    TextView start_place_TV;
    @BindView(R.id.tv_dz_arrive_station)
    TextView end_place_TV;


    @BindView(R.id.ll_passenger_info)
    LinearLayout ll_passenger_info;
    @BindView(R.id.ll_passenger_info_detail)
    LinearLayout ll_passenger_info_detail;

    @BindView(R.id.activity_ticket_detail_add_all_passenger_btn)
    Button detail_add_all_passenger_btn;//添乘机人按钮

    @BindView(R.id.tv_all_ticket_price)
    TextView all_ticket_price_TV;
    @BindView(R.id.tv_half_ticket_price)
    TextView half_ticket_price_TV;


    @BindView(R.id.activity_ticket_info_add_all_passenger_btn)
    Button add_all_passenger_BTN;
    private final int ID_ADD_ALL = R.id.activity_ticket_info_add_all_passenger_btn;

    @BindView(R.id.activity_ticket_info_add_half_passenger_btn)
    Button add_half_passenger_BTN;
    private final int ID_ADD_HALF = R.id.activity_ticket_info_add_half_passenger_btn;

    @BindView(R.id.activity_ticket_info_add_passenger_ll)
    LinearLayout passenger_LL;

    @BindView(R.id.activity_ticket_info_total_price_tv)
    TextView total_price_TV;

    @BindView(R.id.activity_ticket_info_buy_ok)
    ImageView iv_buy_info;
    /**
     * Whether the purchase-notice checkbox is ticked; onClick toggles it and goPay refuses to
     * submit while it is false.
     */
    private boolean buyInfo = false;

    @BindView(R.id.activity_ticket_info_buy_info)
    LinearLayout ticket_info_buy_info;

    @BindView(R.id.activity_ticket_info_next_btn)
    Button next_BTN;
    private final int ID_NEXT = R.id.activity_ticket_info_next_btn;

    @BindView(R.id.tv_ticket_info_adress)
    TextView address_TV;

    /**
     * Set from the "schedulingDetail" argument; showTicketInfo, showAddress, goPay and total all
     * read it.
     */
    public SelectSchedulingDetailModel.Scheduling scheduleDetail = null;
    private Intent intent;
    //乘机人信息
    private final ArrayList<PassengerModel> mPasList = new ArrayList<>();
    /**
     * fullNum, halfNum and total are reset to zero and recounted on every total() call, so they
     * always match the current mPasList.
     */
    private int fullNum = 0;//全票数
    private int halfNum = 0;//半票数
    private double total = 0;
    /**
     * Swipe rows currently open, kept so that starting to open one row closes all the others.
     */
    private final List<SwipeLayout> openList = new ArrayList<>();
    private DZOrderContract.Presenter mOrderPresenter;
    /**
     * Per-order passenger limit taken from the schedule; the add buttons stop at it and it is
     * passed on to the passenger list screen.
     */
    public int maxBuyTickeNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzbuy_ticket_info, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            // The presenter is bound to this view before initView, so a result from any later
            // addOrder call has somewhere to go.
            mOrderPresenter = DZOrderPresenter.getPresenter().setAddOrder(this);
            initView();

        }
        return mView;
    }

    /**
     * getFrom must run first because every later step reads scheduleDetail.
     */
    private void initView() {
        getFrom();
        initToolbar();
        showTicketInfo();
        showAddress();
        showTotal();
    }

    /**
     * maxBuyTickeNum is parsed with Integer.valueOf, so a non-numeric limit throws
     * NumberFormatException here. If the key is absent, the limit stays 0, and every add click
     * then shows the limit dialog, since a size of 0 is already >= 0.
     */
    private void getFrom() {
        Bundle p = getArguments();
        if (null != p) {
            if (p.containsKey("schedulingDetail")) {
                scheduleDetail = (SelectSchedulingDetailModel.Scheduling) p.getSerializable("schedulingDetail");
                maxBuyTickeNum = Integer.valueOf(scheduleDetail.getMaxBuyTicketNum());
            }

            if (p.containsKey("actionId")) {
                actionId = p.getString("actionId");
            }
        }
    }

    /**
     * The toolbar back area calls back(), which opens TicketActivity instead of popping this
     * fragment.
     */
    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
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
     * 显示全票半票
     */
    private void showTicketInfo() {


        if (scheduleDetail != null) {
            String isRefundTicket = scheduleDetail.getIsRefundTicket();
            // "0" shows the refund label and "1" hides it; any other value leaves the visibility
            // set by the layout.
            if (isRefundTicket.equals("0")) {
                tv_ticket_isRefund_ticket.setVisibility(View.VISIBLE);
            } else if (isRefundTicket.equals("1")) {
                tv_ticket_isRefund_ticket.setVisibility(View.GONE);

            }
            /*是否可以购买半票*/
            String halfTicketPriceState = scheduleDetail.getHalfTicketPriceState();
            // Only one passenger section is shown: "0" shows ll_passenger_info_detail and hides
            // ll_passenger_info, and "1" does the reverse.
            if (halfTicketPriceState.equals("0")) {
                ll_passenger_info.setVisibility(View.GONE);
                ll_passenger_info_detail.setVisibility(View.VISIBLE);
            } else if (halfTicketPriceState.equals("1")) {
                ll_passenger_info.setVisibility(View.VISIBLE);
                ll_passenger_info_detail.setVisibility(View.GONE);

            }

        }

        // Date text is the depart date followed by the weekday in parentheses.
        start_time_TV.setText(scheduleDetail.getDepartDate() + "(" + scheduleDetail.getWeekSeveral() + ")");
        start_place_TV.setText(scheduleDetail.getDepartStation());
        end_place_TV.setText(scheduleDetail.getArriveStation());

        //车型
        tv_dz_cartType.setText(scheduleDetail.getCarType());
        //座位
        tv_dz_seatNo.setText(scheduleDetail.getSeating() + "座");

        tv_start_time.setText(scheduleDetail.getDepartTime());

        // The full-fare label is hidden when the price is blank, "0" or "0.00"; INVISIBLE keeps
        // its space in the layout. Other spellings such as "0.0" still show. For example, a price
        // of "35" reads "全价票  ¥35".
        if (StringUtil.isNotBlank(scheduleDetail.getFullTicketPrice())
                && (!"0".equals(scheduleDetail.getFullTicketPrice()) && !"0.00".equals(scheduleDetail.getFullTicketPrice()))) {
            all_ticket_price_TV.setText("全价票  " + "\u00A5" + scheduleDetail.getFullTicketPrice());
        } else {
            all_ticket_price_TV.setVisibility(View.INVISIBLE);
        }

        // Same rule for the half-fare price, shown with the discount label.
        if (StringUtil.isNotBlank(scheduleDetail.getHalfTicketPrice())
                && (!"0".equals(scheduleDetail.getHalfTicketPrice()) && !"0.00".equals(scheduleDetail.getHalfTicketPrice()))) {
            half_ticket_price_TV.setText("折价票  " + "\u00A5" + scheduleDetail.getHalfTicketPrice());
        } else {
            half_ticket_price_TV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示地址
     */
    private void showAddress() {
        if (scheduleDetail != null)
            address_TV.setText("乘车地址：" + scheduleDetail.getBoardingAddress());
    }

    /**
     * 显示总价
     */
    private void showTotal() {
        // The total starts at "0" until passengers are chosen; total() replaces it later.
        total_price_TV.setText("0");
    }

    /**
     * One handler serves every bound id; the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.activity_ticket_info_next_btn, ID_ADD_ALL, ID_ADD_HALF, R.id.activity_ticket_info_buy_info, ID_LL_SEARCH_INFO, R.id.ll_Integral_deduction, R.id.ll_use_coupon
            , R.id.activity_ticket_detail_add_all_passenger_btn
    })
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens OrderActivity with the "provisions" flag, type "dz" and the schedule id.
            case ID_LL_SEARCH_INFO:
                Intent intentdz = new Intent(activity, OrderActivity.class);
                intentdz.putExtra("provisions", true);
                intentdz.putExtra("type", "dz");
                intentdz.putExtra("schedulingId", scheduleDetail.getSchedulingId());
                startActivity(intentdz);
                break;


            // Both add-full buttons share this path. When the selection already holds
            // maxBuyTickeNum passengers (e.g. 5 of 5), the limit dialog is shown and the list
            // screen is not opened. Otherwise a logged-in user goes to the list with type "1".
            case R.id.activity_ticket_detail_add_all_passenger_btn:
            case ID_ADD_ALL:
                /*检查是否可以添加乘机人*/
                if (null != mPasList && mPasList.size() >= maxBuyTickeNum) {
                    showPasInfo(maxBuyTickeNum);
                    return;
                }
                if (BaseMvpActivity.checkUser())
                    toPassengerListActivity("1", maxBuyTickeNum);//1:全票
                break;
            // Same limit check as the full-fare path, but opens the list with type "0".
            case ID_ADD_HALF:
                /*检查是否可以添加乘机人*/
                if (null != mPasList && mPasList.size() >= maxBuyTickeNum) {
                    showPasInfo(maxBuyTickeNum);
                    return;
                }
                if (BaseMvpActivity.checkUser())
                    toPassengerListActivity("0", maxBuyTickeNum);//0:半票
                break;
            // The image is set from the old flag value before flipping it, so after the click the
            // image matches the new state.
            case R.id.activity_ticket_info_buy_info://遵守购票须知
                if (buyInfo)
                    iv_buy_info.setBackgroundResource(R.mipmap.icon_uncheck);
                else
                    iv_buy_info.setBackgroundResource(R.mipmap.icon_check);
                buyInfo = !buyInfo;
                break;
            case ID_NEXT:
                goPay();
                break;
            case R.id.ll_Integral_deduction://点击显示积分
                //积分抵扣
                showIntegralDialog();
                break;
            // Opens TicketActivity with the "dz_coupon" flag.
            case R.id.ll_use_coupon://使用优惠券
                Intent intent = new Intent(activity, TicketActivity.class);
                intent.putExtra("dz_coupon", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //提交订单
    private void goPay() {
        // Checks run in order: login, then the notice checkbox, then at least one passenger. Each
        // failure shows an alert and stops before any request is built.
        if (BaseMvpActivity.checkUser()) {
            /*未阅读同意购票须知*/
            if (!buyInfo) {
                BaseMvpActivity.showAlertDialog("请先阅读并同意购票须知");
                return;
            }
            /*未选择乘机人*/
            if (mPasList.size() < 1) {
                BaseMvpActivity.showAlertDialog("请选择出行人");
                return;
            }

            // A fresh random UUID is made for every submission, so each request carries a
            // different channelOrderCode.
            String channelOrderCode = UUID.randomUUID().toString();
            // Outer envelope holding the account fields, the "data" object and, last, the "sign"
            // field.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accountId", Protocol.DZ_ACCOUNTID);
            jsonObject.put("accountKey", Protocol.DZ_ACCOUNTKEY);

            JSONObject data = new JSONObject();
            data.put("channelOrderCode", channelOrderCode);
            // actionId is sent only when a non-blank one arrived in the arguments.
            if (StringUtil.isNotBlank(actionId)) {
                data.put("actionId", actionId);
            }
            data.put("schedulingId", scheduleDetail.getSchedulingId());
            data.put("stationId", scheduleDetail.getLineStationId());
            data.put("isRealName", scheduleDetail.getIsRealName());
            // Passenger list built from mPasList in selection order.
            data.put("passengerTicket", getPassengerJson());
            jsonObject.put("data", data);
            // The signature covers the envelope as it stands now, without "sign". The envelope is
            // serialized with Gson, reparsed with fastjson, flattened by doJsonTOarray and sorted
            // by sortStringArray. Protocol.STR_ENCRYPT_VALUE is appended, the text is MD5-hashed,
            // and the hash bytes are encrypted with the public key. Adding "sign" before this step
            // would change the signed content.
            String sign = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(
                    JsonUtil.sortStringArray(JsonUtil.doJsonTOarray(JSONObject.parseObject(GsonUtil.create().toJson(jsonObject)))) + Protocol
                            .STR_ENCRYPT_VALUE).getBytes());
            jsonObject.put("sign", sign);

            // The response arrives asynchronously in addOrderResult.
            mOrderPresenter.addOrder(jsonObject);

        }
    }

    /**
     * Copies name, certificate type and code, and phone for each selected passenger. The full/half
     * marker from getAllOrHalf becomes ticketType ("1" full, "0" half elsewhere in this class).
     */
    private List<JsonPassengerModel> getPassengerJson() {
        List<JsonPassengerModel> jsonPassengerModelList = new ArrayList<>();
        for (int i = 0; i < mPasList.size(); i++) {
            JsonPassengerModel passenger = new JsonPassengerModel();
            PassengerModel model = mPasList.get(i);
            passenger.setName(model.getName());
            passenger.setCertType(model.getCertType());
            passenger.setCertCode(model.getCertCode());
            passenger.setPhone(model.getPhone());
            passenger.setTicketType(model.getAllOrHalf());
            jsonPassengerModelList.add(passenger);
        }
        return jsonPassengerModelList;
    }


    /**
     * Static so it can be called without an instance. It uses BaseMvpActivity.myActivity as the
     * dialog context and tells the user one order is limited to the given number of people.
     */
    public static void showPasInfo(int maxBuyTickeNum) {
        final MaterialDialog dialog = new MaterialDialog(BaseMvpActivity.myActivity);
        dialog.setMessage("单笔订单限" + maxBuyTickeNum + "人");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the current selection so the list screen starts from it; the request code is 100,
     * though onActivityResult does not check it.
     */
    private void toPassengerListActivity(String type, int maxBuyTickeNum) {
        intent = new Intent(activity, PassengerListActivity.class);
        intent.putExtra("from_type", "dz_ticket");
        intent.putExtra("passenger_type", type);
        intent.putExtra("maxBuyTickeNum", maxBuyTickeNum);
        intent.putExtra("list", mPasList);
        startActivityForResult(intent, 100);
    }

    private void showInfo() {
        total(mPasList);
    }

    /**
     * Sums fares per passenger. If the full price fails to parse, both prices stay 0, because the
     * half price is never reached. If only the half price fails, the full price is kept. Example:
     * full "35", half "17.5" and passengers marked 1, 0, 1 give total 87.5, fullNum 2 and halfNum
     * 1. Markers other than "1" or "0" add nothing.
     */
    private void total(List<PassengerModel> passengerModels) {
        fullNum = 0;
        halfNum = 0;
        total = 0;

        /*设置总价*/
        if (scheduleDetail != null && passengerModels.size() > 0) {
            double fullTicketPrice = 0;
            double halfTicketPrice = 0;
            try {
                String full = scheduleDetail.getFullTicketPrice();//全票
                String half = scheduleDetail.getHalfTicketPrice();//半票
                fullTicketPrice = Double.parseDouble(full);
                halfTicketPrice = Double.parseDouble(half);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < passengerModels.size(); i++) {
                String allOrHalf = passengerModels.get(i).getAllOrHalf();
                if ("1".equals(allOrHalf)) {
                    total += fullTicketPrice;
                    fullNum++;
                } else if ("0".equals(allOrHalf)) {
                    total += halfTicketPrice;
                    halfNum++;
                }
            }
        }

        if (total != 0 ) {
            next_BTN.setText("下一步");
            String sTotal;
            // A whole-number total is shown without decimals (70.0 shows "70"); anything else,
            // such as 87.5, is formatted by MyMoneyUtil.
            if (total == (int) total) {
                sTotal = (((int) total) + "");
            } else {
                sTotal = MyMoneyUtil.getDecimalFormat(total + "");
            }
            total_price_TV.setText(sTotal);
        } else {
            // A zero total, including an empty selection, shows "0".
            next_BTN.setText("下一步");
            total_price_TV.setText("0");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        ArrayList<PassengerModel> list = (ArrayList<PassengerModel>) data.getSerializableExtra("PoList");
        if (list.size() == 0 || list != null) {
            passenger_LL.removeAllViews();
        }
        mPasList.clear();
        mPasList.addAll(list);
        showPassengerView();
    }

    /**
     * 显示乘机人
     */
    private void showPassengerView() {
        // The chosen ticket collector is kept while it is still in the list; otherwise the first
        // passenger becomes the collector. With an empty list, the previous value is left as it
        // was.
        if (mPasList.size() != 0) {
            if (ticketPassenger == null || !mPasList.contains(ticketPassenger)) {
                ticketPassenger = mPasList.get(0);
            }
        }
        // Rows are rebuilt from scratch on every change, so the index each row captures always
        // matches mPasList.
        passenger_LL.removeAllViews();
        for (int i = 0; i < mPasList.size(); i++) {
            final PassengerModel passenger = mPasList.get(i);
            final int index = i;
            View passengerView = addPassenger(passenger, index);
            passenger_LL.addView(passengerView);
        }
        // Recomputes counts and the total after every rebuild, including after a delete or a
        // collector change.
        showInfo();
    }

    /*取票人*/
    private PassengerModel ticketPassenger;

    /**
     * Builds one passenger row. The collector row is styled as "取票人" (ticket collector), and the
     * others as "设为取票人" (set as collector). Tapping that label makes the row's passenger the
     * collector.
     */
    private View addPassenger(final PassengerModel passenger, final int index) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_ticket_info_passenger, null, false);
        TextView name_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_name_tv);
        TextView id_Name_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_id_name_tv);
        TextView phone_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_phone_tv);
        TextView id_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_id_tv);

        TextView get_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_get);
        get_TV.setVisibility(View.GONE);
        if (ticketPassenger.equals(passenger)) {
            get_TV.setText("取票人");
            get_TV.setTextColor(MyColor.getCOLOR_00BCD4(activity));
            get_TV.setBackgroundResource(R.drawable.bg_ticket_info_is);
        } else {
            get_TV.setText("设为取票人");
            get_TV.setTextColor(MyColor.getCOLOR_57000000(activity));
            get_TV.setBackgroundResource(R.drawable.bg_ticket_info_not);
        }
        if (passenger != null) {
            name_TV.setText(passenger.getName());
            phone_TV.setText(passenger.getPhone());
            // The certificate type code is turned into a display name by IDTypeUtil, and the
            // number is shown from getDesCertCode.
            String passengerCertName = IDTypeUtil.getIDTypeName(passenger.getCertType());
            id_Name_TV.setText(passengerCertName);
            id_TV.setText(passenger.getDesCertCode());
        }
        TextView type_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_type_tv);
        String allOrHalf = passenger.getAllOrHalf();
        // The type label reads 全票 (full fare) for "1" and 半票 (half fare) for "0"; other values
        // leave the layout text.
        if ("1".equals(allOrHalf)) {
            type_TV.setText("全票");
        } else if ("0".equals(allOrHalf)) {
            type_TV.setText("半票");
        }
        View delete_TV = v.findViewById(R.id.item_ticket_info_passenger_delete_tv);
        delete_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the passenger by equality, then rebuilds, which also reassigns the
                // collector if needed and recomputes the total.
                mPasList.remove(passenger);
                showPassengerView();
            }
        });

        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(R.id.item_ticket_info_passenger_sl);
        // onOpen records the row, onClose forgets it, and onStartOpen closes every recorded row
        // and clears the list, so at most one row stays open.
        swipeLayout.setSwipeChangeListener(new SwipeLayout.OnSwipeChangeListener() {
            @Override
            public void onOpen(SwipeLayout mSwipeLayout) {
                openList.add(mSwipeLayout);
            }

            @Override
            public void onClose(SwipeLayout mSwipeLayout) {
                openList.remove(mSwipeLayout);
            }

            @Override
            public void onStartOpen(SwipeLayout mSwipeLayout) {
                for (SwipeLayout s : openList) {
                    s.close();
                }
                openList.clear();
            }

            @Override
            public void onStartClose(SwipeLayout mSwipeLayout) {

            }

            @Override
            public void onDraging(SwipeLayout mSwipeLayout) {

            }
        });

        View l = v.findViewById(R.id.item_ticket_info_passenger_ll);
        // Tapping the row body slides it open to reveal the delete control.
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeLayout.open();
            }
        });
        get_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured index is valid because any change to mPasList triggers a full
                // rebuild through showPassengerView.
                ticketPassenger = mPasList.get(index);
                showPassengerView();
            }
        });
        return v;
    }

    @Override
    public void addOrderResult(AddOrderModel addOrderModel) {
        // Only code "9000" with a non-blank order code moves on to the order detail screen,
        // passing the code and the "remove" flag. Any other response is ignored here.
        if (addOrderModel.getCode().equals("9000")) {
            String orderCode = addOrderModel.getData().getOrderCode();//订单编号
            if (StringUtil.isNotBlank(orderCode)) {
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("dz_type", "buy_ticket");
                intent.putExtra("dz_order_detail", true);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("remove", true);
                startActivity(intent);
            }
        }
    }

    public void showIntegralDialog() {
        // Bottom-anchored dialog with its own enter and exit animation; both icons in it only show
        // a toast.
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_item_integral_dialog, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Content width is forced to the full screen width so the sheet spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
        ImageView ivCouponCheck = (ImageView) contentView.findViewById(R.id.iv_coupon_checck);
        ivCouponCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast(activity, "点击了积分卡券");
            }
        });
        ImageView ivNoUsed = (ImageView) contentView.findViewById(R.id.iv_no_used);
        ivNoUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast(activity, "点击了不使用");
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void back() {
        Intent intent = new Intent(activity, TicketActivity.class);
        intent.putExtra("dz_schedule_detail", true);
        intent.putExtra("remove", true);
        startActivity(intent);
    }
}
