/*
 * Collects a real-name coach ticket purchase for one scheduled trip. It reads the schedule and an
 * optional action id from the fragment arguments, fills the trip and price views, and lets the
 * user pick passengers and set full- and half-price ticket counts within the schedule's maximum.
 * Counts, per-type totals and the grand total live in fields and are refreshed together on each
 * plus or minus tap. Passengers chosen in PassengerListActivity come back through onActivityResult
 * into mPasList, which both the passenger rows and the order body read. On next, goNext validates,
 * builds and signs a JSON order for the presenter, whose addOrderResult callback opens the order
 * detail screen.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.priroto.ldpt.util.ArithUtils;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.JsonUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.MaterialDialog;
import com.priroto.ldpt.view.widget.SwipeLayout;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 实名购票填写乘车人信息
 *
 */

public class DZRealNameFragment extends BaseMvpFragment implements DZOrderContract.addOrderView {

    /**
     * Cached root view: onCreateView inflates and binds only while this is null, so a recreated
     * view hierarchy reuses the same view and keeps the counts and passengers already entered.
     */
    private View mView;
    private Activity activity;

    @BindView(R.id.activity_ticket_info_add_passenger_ll)
    LinearLayout passenger_LL;

    @BindView(R.id.activity_ticket_info_buy_info)
    LinearLayout ticket_info_buy_info;
    @BindView(R.id.activity_ticket_info_buy_ok)
    ImageView iv_buy_info;
    @BindView(R.id.activity_ticket_info_total_price_tv)
    TextView total_price_TV;
    @BindView(R.id.activity_ticket_info_next_btn)
    Button next_BTN;

    @BindView(R.id.activity_ticket_detail_select_passenter)
    Button activity_ticket_detail_select_passenter;
    @BindView(R.id.rl_half_ticket)
    RelativeLayout rl_half_ticket;

    @BindView(R.id.dz_ll_search_info)
    LinearLayout ll_search_info;

    //真实地址（上车地址）
    @BindView(R.id.tv_ticket_info_adress)
    TextView address_TV;
    //全价票单价
    @BindView(R.id.tv_all_ticket_price)
    TextView all_ticket_price_TV;
    //半价票单价
    @BindView(R.id.tv_half_ticket_price)
    TextView half_ticket_price_TV;

    @BindView(R.id.tv_dz_cartType)
    TextView tv_dz_cartType;
    @BindView(R.id.tv_dz_seatNo)
    TextView tv_dz_seatNo;

    @BindView(R.id.tv_dz_start_station)
    TextView start_place_TV;
    @BindView(R.id.tv_dz_arrive_station)
    TextView end_place_TV;
    @BindView(R.id.tv_dz_ticket_info_time)
    TextView tv_start_time;
    @BindView(R.id.tv_dz_ticket_info_date)
    TextView start_time_TV;
    @BindView(R.id.tv_fullticket_price)
    TextView tv_fullticket_price;
    @BindView(R.id.tv_halfticket_price)
    TextView tv_halfticket_price;
    @BindView(R.id.tv_num_full_ticket)
    TextView tv_num_full_ticket;
    @BindView(R.id.tv_reduce_full_ticket)
    TextView tv_reduce_full_ticket;
    @BindView(R.id.tv_add_full_ticket)
    TextView tv_add_full_ticket;
    @BindView(R.id.tv_num_half_ticket)
    TextView tv_num_half_ticket;
    @BindView(R.id.tv_reduce_half_ticket)
    TextView tv_reduce_half_ticket;
    @BindView(R.id.tv_add_half_ticket)
    TextView tv_add_half_ticket;
    @BindView(R.id.tv_ticket_isRefund_ticket)
    TextView tv_ticket_isRefund_ticket;

    @BindView(R.id.ll_buy_ticket_number)
    LinearLayout ll_buy_ticket_number;
    @BindView(R.id.ll_passenger_select)
    LinearLayout ll_passenger_select;

    /**
     * 可点击入口
     */
    private final int ID_LL_SEARCH_INFO = R.id.dz_ll_search_info;
    /**
     * Stays null when the arguments carry no "schedulingDetail", in which case showTicketInfo and
     * showAddress leave the views untouched and maxBuyTicketNum stays 0.
     */
    private SelectSchedulingDetailModel.Scheduling scheduleDetail = null;

    /**
     * Optional; goNext adds it to the order data only when it is not blank.
     */
    public String actionId;
    private final int ID_NEXT = R.id.activity_ticket_info_next_btn;

    private boolean buyInfo = false;//是否同意购票须知


    private PassengerModel getManPo;
    private Intent intent;
    private String full_Price;//全价票单价
    private String half_Price;//半价票单价

    private int full_ticket_num = 0;//全价票数目
    private int half_ticket_num = 0;//半价票数目
    private int totalcount = 0;//总的票数
    /**
     * Parsed from the schedule in showTicketInfo and compared against the sum of both counts;
     * while it is 0, no plus tap can succeed because 0 < 0 is false.
     */
    private int maxBuyTicketNum;
    private double full_totalPrice = 0;//全价票总价
    private double half_totalPrice = 0;//半价票总价
    private double totalPrice = 0;//总价

    /**
     * The passengers shown as rows and sent with the order; final, so onActivityResult and the
     * delete button change its contents rather than replacing it.
     */
    private final ArrayList<PassengerModel> mPasList = new ArrayList<>();
    private final int fullNum = 0;
    private final int halfNum = 0;
    private final double total = 0;

    /**
     * Obtained from the shared presenter with this fragment registered as the add-order view, so
     * results arrive in addOrderResult.
     */
    private DZOrderContract.Presenter mOrderPresenter;

    public DZRealNameFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The one-time setup runs only on first creation; binding again would attach listeners
        // twice.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzreal_name, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            mOrderPresenter = DZOrderPresenter.getPresenter().setAddOrder(this);
            initView();
        }
        return mView;
    }

    /**
     * getFrom must run first, because the display methods after it read scheduleDetail.
     */
    private void initView() {
        getFrom();
        initToolbar();
        showTicketInfo();
        showAddress();
        showTotal();
    }

    /**
     * Both keys are optional; a missing key leaves the field at its previous value.
     */
    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("schedulingDetail"))
                scheduleDetail = (SelectSchedulingDetailModel.Scheduling) bundle.getSerializable("schedulingDetail");
            if (bundle.containsKey("actionId"))
                actionId = bundle.getString("actionId");
        }
    }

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

    private void showTicketInfo() {
        if (scheduleDetail != null) {

            // Throws NumberFormatException if the schedule's value is not an integer, since
            // Integer.valueOf parses the string.
            maxBuyTicketNum = Integer.valueOf(scheduleDetail.getMaxBuyTicketNum());

            String isRefundTicket = scheduleDetail.getIsRefundTicket();
            // Values other than "0" or "1" leave the refund notice at its layout visibility; the
            // same holds for the half-ticket row below.
            if (isRefundTicket.equals("0")) {
                tv_ticket_isRefund_ticket.setVisibility(View.VISIBLE);
            } else if (isRefundTicket.equals("1")) {
                tv_ticket_isRefund_ticket.setVisibility(View.GONE);
            }

            String halfTicketPriceState = scheduleDetail.getHalfTicketPriceState();
            if (halfTicketPriceState.equals("0")) {
                //没有半价票
                rl_half_ticket.setVisibility(View.GONE);
            } else if (halfTicketPriceState.equals("1")) {
                //有半价票
                rl_half_ticket.setVisibility(View.VISIBLE);
            }


            start_time_TV.setText(scheduleDetail.getDepartDate() + "(" + scheduleDetail.getWeekSeveral() + ")");
            start_place_TV.setText(scheduleDetail.getDepartStation());
            end_place_TV.setText(scheduleDetail.getArriveStation());
            tv_dz_cartType.setText(scheduleDetail.getCarType());
            tv_dz_seatNo.setText(scheduleDetail.getSeating() + "座");
            tv_start_time.setText(scheduleDetail.getDepartTime());
            // The label is hidden when the price is blank or exactly "0" or "0.00"; a value such
            // as "0.0" still shows. The raw strings are stored and shown in the counter rows below
            // either way.
            if (StringUtil.isNotBlank(scheduleDetail.getFullTicketPrice()) && !("0".equals(scheduleDetail.getFullTicketPrice()) || "0.00".equals(scheduleDetail.getFullTicketPrice())))
                all_ticket_price_TV.setText("全价票  ¥" + scheduleDetail.getFullTicketPrice());
            else
                all_ticket_price_TV.setVisibility(View.INVISIBLE);
            if (StringUtil.isNotBlank(scheduleDetail.getHalfTicketPrice()) && !("0".equals(scheduleDetail.getHalfTicketPrice()) || "0.00".equals(scheduleDetail.getHalfTicketPrice())))
                half_ticket_price_TV.setText("折价票  ¥" + scheduleDetail.getHalfTicketPrice());
            else
                half_ticket_price_TV.setVisibility(View.INVISIBLE);
            // These unit prices are parsed with Double.parseDouble on every plus or minus tap, so
            // they must be numeric strings by then.
            full_Price = scheduleDetail.getFullTicketPrice();
            half_Price = scheduleDetail.getHalfTicketPrice();
            tv_fullticket_price.setText("¥" + scheduleDetail.getFullTicketPrice());
            tv_halfticket_price.setText("¥" + scheduleDetail.getHalfTicketPrice());
        }
    }

    private void showAddress() {
        if (scheduleDetail != null) {
            address_TV.setText("乘车地址：" + scheduleDetail.getBoardingAddress());
        }
    }

    private void showTotal() {
        //默认是0
        total_price_TV.setText("0");
    }

    @OnClick({R.id.dz_ll_search_info, R.id.activity_ticket_detail_select_passenter,
            R.id.activity_ticket_info_next_btn, R.id.activity_ticket_info_buy_info, R.id.tv_reduce_full_ticket,
            R.id.tv_add_full_ticket, R.id.tv_reduce_half_ticket, R.id.tv_add_half_ticket})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the order screen with the provisions flag and this schedule's id;
            // scheduleDetail must not be null here.
            case ID_LL_SEARCH_INFO:
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("provisions", true);
                intent.putExtra("type", "dz");
                intent.putExtra("schedulingId", scheduleDetail.getSchedulingId());
                startActivity(intent);
                break;
            case R.id.tv_add_full_ticket:
                // The limit covers both ticket types together: with a maximum of 3, one full and
                // two half tickets give totalcount 3, and 3 < 3 fails, so a further full ticket is
                // refused with a toast.
                totalcount = full_ticket_num + half_ticket_num;
                if (totalcount < maxBuyTicketNum) {
                    tv_num_full_ticket.setText(String.valueOf(++full_ticket_num));//全价票数+1;
                    // The full-price subtotal is rebuilt from the unit price and the new count via
                    // ArithUtils.mul instead of adding to the old subtotal, then changeTotalPrice
                    // combines both subtotals.
                    full_totalPrice = ArithUtils.mul(Double.parseDouble(full_Price), full_ticket_num);
                    changeTotalPrice();//改变总价 ;
                } else
                    Toast.makeText(activity, "最大购票数量不能大于" + maxBuyTicketNum + "张哦!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_add_half_ticket:
                totalcount = full_ticket_num + half_ticket_num;
                if (totalcount < maxBuyTicketNum) {
                    tv_num_half_ticket.setText(String.valueOf(++half_ticket_num));//半价票数+1;
                    half_totalPrice = ArithUtils.mul(Double.parseDouble(half_Price), half_ticket_num);
                    changeTotalPrice();//改变总价 ;
                } else
                    Toast.makeText(activity, "最大购票数量不能大于" + maxBuyTicketNum + "张哦!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_reduce_full_ticket:
                // At zero the count is not decremented and a toast is shown, so counts never go
                // negative; the else-if below is reached for every value under 1.
                if (full_ticket_num >= 1) {
                    tv_num_full_ticket.setText(String.valueOf(--full_ticket_num));//全价票数-1;
                    full_totalPrice = ArithUtils.mul(Double.parseDouble(full_Price), full_ticket_num);
                    changeTotalPrice();//改变总价 ;
                } else if (full_ticket_num <= 0) {
                    Toast.makeText(activity, "购买全价票数量不可以小于0哦!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_reduce_half_ticket:
                if (half_ticket_num >= 1) {
                    tv_num_half_ticket.setText(String.valueOf(--half_ticket_num));//半价票数-1;
                    half_totalPrice = ArithUtils.mul(Double.parseDouble(half_Price), half_ticket_num);
                    changeTotalPrice();//改变总价 ;
                } else if (half_ticket_num <= 0) {
                    Toast.makeText(activity, "购买折价票数量不可以小于0哦!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.activity_ticket_detail_select_passenter:
                // With more than one passenger already chosen, the one-person dialog is shown
                // instead of the list; otherwise the list opens only when checkUser succeeds.
                if ((mPasList != null) && (mPasList.size() > 1)) {
                    showPasInfo();
                } else {
                    if (BaseMvpActivity.checkUser()) {
                        toPassengerListActivity();
                    }
                }
                break;
            case R.id.activity_ticket_info_buy_info:
                // The icon is chosen from the old value and the flag is flipped afterwards, so the
                // icon always matches the new state.
                if (buyInfo) {
                    iv_buy_info.setBackgroundResource(R.mipmap.icon_uncheck);
                } else {
                    iv_buy_info.setBackgroundResource(R.mipmap.icon_check);
                }
                buyInfo = !buyInfo;
                break;
            case ID_NEXT:
                goNext();
                break;
        }
    }

    /**
     * Total is the sum of the two subtotals, shown with String.valueOf of a double, so a whole
     * amount appears with a trailing ".0".
     */
    private void changeTotalPrice() {
        totalPrice = ArithUtils.add(full_totalPrice, half_totalPrice);
        total_price_TV.setText(String.valueOf(totalPrice));
    }


    private void goNext() {

        // Checks run in order (login, agreement, at least one passenger, at least one ticket) and
        // the first failure stops the submission with its own message.
        if (!BaseMvpActivity.checkUser()) {
            return;
        }
        if (!buyInfo) {
            BaseMvpActivity.showAlertDialog("请先阅读并同意购票须知");
            return;
        }
        if (mPasList.size() < 1) {
            BaseMvpActivity.showAlertDialog("请选择出行人");
            return;
        }
        if (full_ticket_num == 0 && half_ticket_num == 0) {
            BaseMvpActivity.showAlertDialog("请选择购票张数");
            return;
        }

        // A fresh random UUID per submission, so every tap on next sends a distinct channel order
        // code.
        String channelOrderCode = UUID.randomUUID().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountId", Protocol.DZ_ACCOUNTID);
        jsonObject.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        JSONObject dataObj = new JSONObject();
        dataObj.put("channelOrderCode", channelOrderCode);
        if (StringUtil.isNotBlank(actionId))
            dataObj.put("actionId", actionId);

        // scheduleDetail is dereferenced without a null check, so the fragment must have been
        // opened with a schedule.
        dataObj.put("schedulingId", scheduleDetail.getSchedulingId());
        dataObj.put("stationId", scheduleDetail.getLineStationId());
        dataObj.put("isRealName", scheduleDetail.getIsRealName());

        dataObj.put("passengerTicket", getPassengerJson());
        jsonObject.put("data", dataObj);

        // 签名：排序后的参数串加密钥后取 MD5，再用公钥加密
        String data = JsonUtil.sortStringArray(JsonUtil.doJsonTOarray(JSONObject.parseObject(GsonUtil.create().toJson(jsonObject)))) + Protocol.STR_ENCRYPT_VALUE;
        // The sign is computed from the object before the "sign" key exists, so it covers every
        // other field; any field added after this line would not be signed.
        jsonObject.put("sign", EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(data).getBytes()));
        mOrderPresenter.addOrder(jsonObject);
    }


    /**
     * Builds one entry per ticket, all for the single selected passenger: two full tickets and one
     * half ticket give three entries with ticket types "1", "1", "0".
     */
    private List<JsonPassengerModel> getPassengerJson() {

        List<JsonPassengerModel> list = new ArrayList<>();
        // Entries are built only when exactly one passenger is selected; with none or several, a
        // toast is shown and an empty list is returned.
        if ((mPasList != null) && mPasList.size() != 0 && (mPasList.size() == 1)) {
            PassengerModel passengerModel = mPasList.get(0);

            for (int i = 0; i < full_ticket_num; i++) {
                JsonPassengerModel model = new JsonPassengerModel();
                model.setName(passengerModel.getName());
                model.setCertType(passengerModel.getCertType());
                model.setCertCode(passengerModel.getCertCode());
                model.setPhone(passengerModel.getPhone());
                model.setTicketType("1");
                list.add(model);
            }

            for (int i = 0; i < half_ticket_num; i++) {
                JsonPassengerModel model = new JsonPassengerModel();
                model.setName(passengerModel.getName());
                model.setCertType(passengerModel.getCertType());
                model.setCertCode(passengerModel.getCertCode());
                model.setPhone(passengerModel.getPhone());
                model.setTicketType("0");
                list.add(model);
            }
        } else {
            Toast.makeText(activity, "请选择购票人", Toast.LENGTH_SHORT).show();
        }
        return list;
    }

    /**
     * 弹出对话框，提示 单笔订单限一人
     */
    public static void showPasInfo() {
        // Static, so it shows the dialog on BaseMvpActivity.myActivity rather than this fragment's
        // activity.
        final MaterialDialog dialog = new MaterialDialog(BaseMvpActivity.myActivity);
        dialog.setMessage("单笔订单限1人");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 跳转到乘客列表界面
     */
    private void toPassengerListActivity() {
        // Passes the current selection and a "from_type" marker; the chosen list returns in
        // onActivityResult under the extra "PoList".
        intent = new Intent(activity, PassengerListActivity.class);
        intent.putExtra("from_type", "dz_real_name");
        intent.putExtra("list", mPasList);
        intent.putExtra("flag", "first");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null Intent is ignored; request and result codes are not checked, so any result
        // carrying data replaces the selection.
        if (data == null)
            return;
        ArrayList<PassengerModel> pasList = (ArrayList<PassengerModel>) data.getSerializableExtra("PoList");
        if ((pasList.size() == 0) || (pasList != null)) {
            passenger_LL.removeAllViews();
        }
        // The selection is replaced, not merged, before the rows are redrawn.
        mPasList.clear();
        mPasList.addAll(pasList);
        showPassengerView();
    }

    /**
     * Rebuilds every row from mPasList, so the rows always mirror the list after an add or delete.
     */
    private void showPassengerView() {
        passenger_LL.removeAllViews();
        for (int i = 0; i < mPasList.size(); i++) {
            PassengerModel po = mPasList.get(i);
            passenger_LL.addView(addPassenger(po));
        }
    }


    /**
     * Rows whose swipe menu is currently open; shared by all row listeners so at most one row
     * stays open.
     */
    private final List<SwipeLayout> openList = new ArrayList<>();

    private View addPassenger(final PassengerModel po) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ticket_info_passenger, null, false);
        TextView nameTv = (TextView) view.findViewById(R.id.item_ticket_info_passenger_name_tv);
        TextView idNameTv = (TextView) view.findViewById(R.id.item_ticket_info_passenger_id_name_tv);
        TextView phoneTv = (TextView) view.findViewById(R.id.item_ticket_info_passenger_phone_tv);
        TextView idTv = (TextView) view.findViewById(R.id.item_ticket_info_passenger_id_tv);
        TextView item_ticket_info_passenger_get = (TextView) view.findViewById(R.id.item_ticket_info_passenger_get);
        item_ticket_info_passenger_get.setVisibility(View.GONE);
        if (po != null) {
            nameTv.setText(po.getName());
            phoneTv.setText(po.getPhone());
            idNameTv.setText(IDTypeUtil.getIDTypeName(po.getCertType()));
            idTv.setText(po.getDesCertCode());
        }
        TextView typeTv = (TextView) view.findViewById(R.id.item_ticket_info_passenger_type_tv);
        typeTv.setVisibility(View.GONE);
        View deleteTv = view.findViewById(R.id.item_ticket_info_passenger_delete_tv);

        // Removes this row's passenger from mPasList (matched via List.remove(Object)) and redraws
        // all rows.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasList.remove(po);
                showPassengerView();
            }
        });
        final SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.item_ticket_info_passenger_sl);
        swipeLayout.setSwipeChangeListener(new SwipeLayout.OnSwipeChangeListener() {
            @Override
            public void onStartOpen(SwipeLayout mSwipeLayout) {
                for (SwipeLayout layout : openList) {
                    layout.close();
                }
                openList.clear();
            }

            @Override
            public void onOpen(SwipeLayout mSwipeLayout) {
                openList.add(mSwipeLayout);
            }

            @Override
            public void onStartClose(SwipeLayout mSwipeLayout) {

            }

            @Override
            public void onClose(SwipeLayout mSwipeLayout) {
                openList.remove(mSwipeLayout);
            }

            @Override
            public void onDraging(SwipeLayout mSwipeLayout) {

            }
        });
        // Tapping the row body opens its swipe menu, exposing the delete button.
        view.findViewById(R.id.item_ticket_info_passenger_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeLayout.open();
            }
        });
        return view;
    }


    @Override
    public void addOrderResult(AddOrderModel model) {
        // Only a "9000" code with a non-blank order code opens the order detail; any other
        // response leaves this screen as it is.
        if (model.getCode().equals("9000")) {
            String orderCode = model.getData().getOrderCode();
            if (StringUtil.isNotBlank(orderCode)) {
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("dz_order_detail", true);
                intent.putExtra("dz_type", "buy_ticket");
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("remove", true);
                startActivity(intent);
            }

        }
    }

    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When isNeed is set, back() handles the key and the event is reported as consumed;
        // otherwise the base class decides.
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void back() {
        // Returns by starting TicketActivity with the schedule-detail and remove flags rather than
        // finishing this screen.
        Intent intent = new Intent(activity, TicketActivity.class);
        intent.putExtra("dz_schedule_detail", true);
        intent.putExtra("remove", true);
        startActivity(intent);
    }

}
