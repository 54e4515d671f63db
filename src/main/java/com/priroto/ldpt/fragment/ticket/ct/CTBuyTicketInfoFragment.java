/*
 * Shows the purchase form for one coach schedule received in the "scheduleSearch" argument and
 * turns the user's choices into a signed order registration request. The user adds up to five full
 * or half fare passengers through the passenger list screen, marks one of them as ticket
 * collector, picks one insurance option and accepts the purchase terms. The passenger list, the
 * collector and the adapter's selected index are shared state, and every change to them ends in
 * total(), which recomputes the displayed price. Insurance options arrive asynchronously in
 * InsuranceProductListResult, which puts a no-insurance entry at position 0. A successful
 * registration in orderRegResult opens the order detail screen.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.activity.personal.PassengerListActivity;
import com.priroto.ldpt.activity.ticket.InsuranceWebActivity;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.InsuranceContract;
import com.priroto.ldpt.contract.TicketContract;
import com.priroto.ldpt.data.model.Insurance.InsuranceInfoModel;
import com.priroto.ldpt.data.model.ct.OrderRegModel;
import com.priroto.ldpt.data.model.ct.ScheduleSearchModel;
import com.priroto.ldpt.data.model.passenger.JsonPassengerModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.http.net.GsonUtil;
import com.priroto.ldpt.presenter.InsurancePresenter;
import com.priroto.ldpt.presenter.TicketPresenter;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.JsonUtil;
import com.priroto.ldpt.util.MyColor;
import com.priroto.ldpt.util.MyMoneyUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.MaterialDialog;
import com.priroto.ldpt.view.dialog.SafeInfoHintsDialog;
import com.priroto.ldpt.view.widget.SwipeLayout;
import com.priroto.ldpt.view.widget.Toolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Registers itself with both presenters as the view, so insurance list and order results come back
 * through the two callback methods below.
 */
public class CTBuyTicketInfoFragment extends BaseMvpFragment implements InsuranceContract.InsuranceProductListView, TicketContract.orderRegView {

    /**
     * Cached root view: later calls to onCreateView return it without inflating, binding or
     * registering presenters again.
     */
    private View mView;
    private Activity activity;
    private Intent intent;
    private MyAdapter adapter;
    /**
     * Backs the insurance ListView. Once results arrive, position 0 is the no-insurance entry and
     * any returned products follow it.
     */
    private List<InsuranceInfoModel.InsuranceInfo> mList_insurance;
    /**
     * Ids are copied into final int fields so they can serve as constant case labels in onClick.
     */
    private final int ID_ADD_ALL = R.id.activity_ticket_info_add_all_passenger_btn;
    private final int ID_ADD_HALF = R.id.activity_ticket_info_add_half_passenger_btn;
    private final int ID_LL_SEARCH_INFO = R.id.ll_search_info;
    private ScheduleSearchModel.ScheduleSearch scheduleSearch = null;
    /**
     * Selected insurance entry whose need flag is sent with the order. It is set only by the
     * insurance result, a list click or the safe dialog's sure callback.
     */
    private InsuranceInfoModel.InsuranceInfo insuranceInfo = null;
    private final int ID_NEXT = R.id.activity_ticket_info_next_btn;
    /**
     * Whether the purchase terms box is checked. onClick toggles it and goNext refuses to continue
     * while it is false.
     */
    private boolean buyInfo = false;
    private StringBuffer sb;
    /**
     * Product id of the selected insurance entry, sent as insuranceProductId in the order.
     */
    private String insuranceProductId;
    private InsuranceContract.Presenter mPresenter;
    private TicketContract.Presenter mTicketPresenter;

    @BindView(R.id.ll_search_info)
    LinearLayout ll_search_info;
    @BindView(R.id.activity_ticket_info_start_time_tv)
    TextView start_time_TV;
    @BindView(R.id.activity_ticket_info_start_place_tv)
    TextView start_place_TV;
    @BindView(R.id.activity_ticket_info_end_place_tv)
    TextView end_place_TV;
    @BindView(R.id.activity_ticket_info_train_number_tv)
    TextView train_number_TV;
    @BindView(R.id.activity_ticket_info_start_time)
    TextView tv_start_time;
    @BindView(R.id.ct_buyticket_serviceAmount)
    TextView serviceAmount;

    @BindView(R.id.activity_ticket_info_address_tv)
    TextView address_TV;
    @BindView(R.id.activity_ticket_info_all_ticket_price_tv)
    TextView all_ticket_price_TV;
    @BindView(R.id.activity_ticket_info_half_ticket_price_tv)
    TextView half_ticket_price_TV;
    @BindView(R.id.activity_ticket_info_buy_ok)
    ImageView iv_buy_info;
    @BindView(R.id.activity_ticket_info_next_btn)
    Button next_BTN;
    @BindView(R.id.activity_ticket_info_add_passenger_ll)
    LinearLayout passenger_LL;
    @BindView(R.id.activity_ticket_info_add_all_passenger_btn)
    Button add_all_passenger_BTN;
    @BindView(R.id.activity_ticket_info_add_half_passenger_btn)
    Button add_half_passenger_BTN;
    @BindView(R.id.activity_ticket_info_total_price_tv)
    TextView total_price_TV;
    @BindView(R.id.activity_ticket_info_insurance_lv)
    ListView lv_insurance;
    @BindView(R.id.activity_ticket_info_buy_info)
    LinearLayout ticket_info_buy_info;

    /**
     * Chosen passengers in display and submission order. It is replaced with the passenger
     * screen's result, and onClick keeps it to at most five entries.
     */
    private final ArrayList<PassengerModel> mPasList = new ArrayList<PassengerModel>();
    /**
     * Whenever mPasList is non-empty, showPassengerView makes sure this refers to one of its
     * entries, falling back to the first.
     */
    private PassengerModel getManPo;// 取票人

    /**
     * fullNum, halfNum and total are reset and rebuilt from scratch on every total() call.
     */
    private int fullNum = 0;// 全票个数
    private int halfNum = 0;// 半票个数
    private double total = 0;// 总计
    private List<Integer> selectList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctbuy_ticket_info, container, false);
            ButterKnife.bind(this, mView);
            // Each presenter is told to report back to this fragment, so the calls in
            // initInsurance and goNext answer through InsuranceProductListResult and
            // orderRegResult.
            mPresenter = InsurancePresenter.getPresenter().setInsuranceProductList(this);
            mTicketPresenter = TicketPresenter.getPresenter().setorderReg(this);
            activity = getActivity();
            initView();
        }
        return mView;
    }

    private void initView() {
        // Must run first: every later step reads scheduleSearch, and initInsurance dereferences it
        // without a null check, so the argument is required.
        getFrom();
        initToolbar();
        showTicketInfo();
        showAddress();
        showPassenger();
        showTotal();
        initInsurance();
    }

    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("scheduleSearch")) {
                scheduleSearch = (ScheduleSearchModel.ScheduleSearch) bundle.getSerializable("scheduleSearch");
            }
        }
    }

    private void showTicketInfo() {
        if (scheduleSearch != null) {
            // Builds the departure date followed by the weekday label in parentheses.
            sb = new StringBuffer();
            sb.append(scheduleSearch.getDepartureDate());
            sb.append("(");
            sb.append(getStartTime());
            sb.append(")");
            start_time_TV.setText(sb.toString());
            start_time_TV.setFocusable(true);
            start_time_TV.setFocusableInTouchMode(true);
            start_time_TV.requestFocus();
            //发车车站
            start_place_TV.setText(scheduleSearch.getStartStationName());
            //到达车站
            end_place_TV.setText(scheduleSearch.getStopStationName());
            //车次号
            train_number_TV.setText(scheduleSearch.getScheduleCode() + "次");
            //发车时间
            tv_start_time.setText(scheduleSearch.getDepartureTime());

            if (StringUtil.isNotBlank(Double.toString(scheduleSearch.getFullPrice())) &&
                    scheduleSearch.getFullPrice() != 0) {
                // A price of zero shows the "(none)" label instead of the amount. showPassenger
                // applies the same test to hide the matching add button.
                all_ticket_price_TV.setText("全价票  " + "\u00A5" + scheduleSearch.getFullPrice());
            } else {
                all_ticket_price_TV.setText("全价票（无）");
            }

            if (StringUtil.isNotBlank(Double.toString(scheduleSearch.getHalfPrice())) &&
                    scheduleSearch.getHalfPrice() != 0) {
                half_ticket_price_TV.setText("半价票  " + "\u00A5" + scheduleSearch.getHalfPrice());
            } else {
                half_ticket_price_TV.setText("半价票（无）");
            }

            // The per-ticket service fee hint is shown only when the amount is not blank and is
            // neither "0" nor "0.00"; otherwise the view is removed from layout.
            if (StringUtil.isNotBlank(scheduleSearch.getServiceAmount()) &&
                    (!"0".equals(scheduleSearch.getServiceAmount()) && !"0.00".equals(scheduleSearch.getServiceAmount()))) {
                serviceAmount.setVisibility(View.VISIBLE);
                serviceAmount.setText("提示：每张票另收服务费" + scheduleSearch.getServiceAmount() + "元");
            } else {
                serviceAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses the departure date as yyyy-MM-dd and maps Calendar.DAY_OF_WEEK to a weekday label,
     * where 1 is Sunday and 7 is Saturday. If parsing fails, the calendar keeps the current time,
     * so today's weekday is returned.
     */
    private String getStartTime() {
        String mWay = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(scheduleSearch.getDepartureDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ("1".equals(cal.get(Calendar.DAY_OF_WEEK) + ""))
            mWay = "周日";
        if ("2".equals(cal.get(Calendar.DAY_OF_WEEK) + ""))
            mWay = "周一";
        if ("3".equals(cal.get(Calendar.DAY_OF_WEEK) + ""))
            mWay = "周二";
        if ("4".equals(cal.get(Calendar.DAY_OF_WEEK) + ""))
            mWay = "周三";
        if ("5".equals(cal.get(Calendar.DAY_OF_WEEK) + ""))
            mWay = "周四";
        if ("6".equals(cal.get(Calendar.DAY_OF_WEEK) + ""))
            mWay = "周五";
        if ("7".equals(cal.get(Calendar.DAY_OF_WEEK) + ""))
            mWay = "周六";

        return mWay;
    }

    private void showAddress() {
        if (scheduleSearch != null)
            address_TV.setText("乘车地址：" + scheduleSearch.getBoardAddress());
    }

    /**
     * Add buttons use INVISIBLE rather than GONE, so the button row keeps its layout when a fare
     * type is unavailable.
     */
    private void showPassenger() {
        if (scheduleSearch != null && StringUtil.isNotBlank(Double.toString(scheduleSearch.getFullPrice())) &&
                scheduleSearch.getFullPrice() != 0)
            add_all_passenger_BTN.setVisibility(View.VISIBLE);
        else
            add_all_passenger_BTN.setVisibility(View.INVISIBLE);

        if (scheduleSearch != null && StringUtil.isNotBlank(Double.toString(scheduleSearch.getHalfPrice())) &&
                scheduleSearch.getHalfPrice() != 0)
            add_half_passenger_BTN.setVisibility(View.VISIBLE);
        else
            add_half_passenger_BTN.setVisibility(View.INVISIBLE);
    }

    private void showTotal() {
        // Starts at zero. The first real value comes from total() once passengers or an insurance
        // selection change.
        total_price_TV.setText("0");
    }

    @OnClick({R.id.activity_ticket_info_add_all_passenger_btn, R.id.activity_ticket_info_add_half_passenger_btn,
            R.id.activity_ticket_info_buy_info, R.id.ll_search_info, R.id.activity_ticket_info_next_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case ID_ADD_ALL:
                // Below five passengers, a logged-in user goes to the picker with type "1" for
                // full fare. At five or more, only the limit dialog is shown.
                if (mPasList == null || mPasList.size() < 5) {
                    if (BaseMvpActivity.checkUser())
                        toPassengerListActivity("1");
                } else {
                    showPasInfo();
                }
                break;
            case ID_ADD_HALF:
                if (mPasList == null || mPasList.size() < 5) {
                    if (BaseMvpActivity.checkUser())
                        toPassengerListActivity("0");
                } else {
                    showPasInfo();
                }
                break;
            case R.id.activity_ticket_info_buy_info:
                // The image shows the new state, so it is switched from the current flag before
                // the flag is flipped.
                if (buyInfo)
                    iv_buy_info.setBackgroundResource(R.mipmap.icon_uncheck);
                else
                    iv_buy_info.setBackgroundResource(R.mipmap.icon_check);

                buyInfo = !buyInfo;
                break;
            case ID_LL_SEARCH_INFO:
                // Opens OrderActivity with the provisions flag and type "ct".
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("provisions", true);
                intent.putExtra("type", "ct");
                startActivity(intent);
                break;
            case ID_NEXT:
                goNext();
                break;
            default:
                break;
        }
    }

    private void goNext() {
        // The checks run in this order (login, terms accepted, at least one passenger), and the
        // first one that fails stops the submission.
        if (!BaseMvpActivity.checkUser())
            return;

        if (!buyInfo) {
            BaseMvpActivity.showAlertDialog("请先阅读并同意购票须知");
            return;
        }

        if (mPasList.size() < 1) {
            BaseMvpActivity.showAlertDialog("请选择出行人");
            return;
        }

        String uuid =  UUID.randomUUID().toString();

        JSONObject obj = new JSONObject();

        obj.put("accountId", Protocol.CT_ACCOUNTID);
        obj.put("accountKey", Protocol.CT_ACCOUNTKEY);

        JSONObject sonObj = new JSONObject();

        //外部请求ID，每次请求唯一
        sonObj.put("channelOrderCode", uuid);

        //车次详情ID
        sonObj.put("scheduleDetailId", scheduleSearch.getScheduleDetailId());

        //车次信息
        sonObj.put("scheduleInfo", scheduleSearch.getScheduleInfo());

        // 保险产品ID
        sonObj.put("insuranceProductId", insuranceProductId);

        // 是否购买保险
        sonObj.put("isBuyInsurance", insuranceInfo.getNeedInsurance());

        //乘客列表
        sonObj.put("passengerInfo", getPassengerJson());

        obj.put("data", sonObj);

        // The request is serialized with Gson and parsed back with fastjson, so the nested
        // passenger models become plain JSON before they are flattened for signing. This happens
        // before "sign" is added, so the signature never covers itself.
        JSONObject jsonPasSignObj = JSONObject.parseObject(GsonUtil.create().toJson(obj));
        //按照所有最外层请求类的所有字段分别进行字典排序
        String sign = JsonUtil.sortStringArray(JsonUtil.doJsonTOarray(jsonPasSignObj)) + Protocol.STR_ENCRYPT_VALUE;
        // The sorted field string plus the fixed suffix is MD5 hashed, and the hash string's bytes
        // are encrypted with the public key. The result becomes the request's sign field.
        obj.put("sign", EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sign).getBytes()));

        // The response comes back through orderRegResult.
        mTicketPresenter.orderReg(obj);
    }

    /**
     * Builds one request entry per selected passenger, in list order, copying identity fields and
     * adding per-order values.
     */
    private List<JsonPassengerModel> getPassengerJson() {
        List<JsonPassengerModel> list = new ArrayList<JsonPassengerModel>();
        for (int i = 0; i < mPasList.size(); i++) {
            JsonPassengerModel model = new JsonPassengerModel();
            PassengerModel po = mPasList.get(i);
            model.setName(po.getName());
            model.setCertType(po.getCertType());
            model.setCertCode(po.getCertCode());
            model.setPhone(po.getPhone());
            //取票人只有一个：00-取票；01-不取票
            if (po.equals(getManPo))
                model.setIsTakeTicket("00");
            else
                model.setIsTakeTicket("01");
            // Carries the same "1" full or "0" half code that total() uses for pricing.
            model.setTicketType(po.getAllOrHalf());
            // Every passenger carries the schedule's single service amount.
            model.setServiceAmount(scheduleSearch.getServiceAmount());
            //是否儿童：0-否
            model.setIsChild("0");
            list.add(model);
        }
        return list;
    }

    /**
     * Static, so it shows the dialog on BaseMvpActivity.myActivity instead of on this fragment's
     * activity.
     */
    public static void showPasInfo() {

        final MaterialDialog dialog = new MaterialDialog(
                BaseMvpActivity.myActivity);
        dialog.setMessage("单笔订单限5人");
        dialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void toPassengerListActivity(String allOrHalf) {
        // The current list goes to the picker under "list", and the selected passengers come back
        // in onActivityResult under "PoList".
        intent = new Intent(activity, PassengerListActivity.class);
        intent.putExtra("from_type", "ct_ticket");
        intent.putExtra("passenger_type", allOrHalf);
        intent.putExtra("list", mPasList);
        startActivityForResult(intent, 100);
    }

    /**
     * The adapter starts over an empty list and fills when InsuranceProductListResult arrives. A
     * row click records that entry and its product id, then moves the check mark and reprices.
     */
    private void initInsurance() {
        mList_insurance = new ArrayList<InsuranceInfoModel.InsuranceInfo>();
        adapter = new MyAdapter();
        lv_insurance.setAdapter(adapter);
        lv_insurance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long id) {
                insuranceInfo = mList_insurance.get(position);
                insuranceProductId = mList_insurance.get(position).getInsuranceProductId();
                setAdapterIndex(position);
            }
        });

        // Only province code "310000" sends the departure station code. Every other province sends
        // an empty string. The full fare is passed in both cases.
        if (scheduleSearch.getProvinceCode().equals("310000")) {
            mPresenter.getInsuranceProductList(scheduleSearch.getDepartureStationCode(), scheduleSearch.getProvinceCode(), scheduleSearch.getFullPrice());
        }else {
            mPresenter.getInsuranceProductList("", scheduleSearch.getProvinceCode(), scheduleSearch.getFullPrice());
        }
    }

    /**
     * Starts at 1 and showSafeDialog lowers it to 0, so the hint dialog appears at most once per
     * fragment instance.
     */
    private int showSafeDialogTime = 1;//控制保险弹窗，默认首次使用展示。
    private void showSafeDialog() {
        // First call: the dialog shows the last product's price. sure() selects the last product
        // and records it, while cancle() selects index 0. Later calls select the last product
        // directly without updating insuranceInfo.
        if (showSafeDialogTime == 1) {
            final SafeInfoHintsDialog dialog = new SafeInfoHintsDialog(activity);
            dialog.setCallBack(new SafeInfoHintsDialog.SafeInfoHintsCallBack() {
                @Override
                public void sure() {
                    setAdapterIndex(mList_insurance.size() - 1);
                    insuranceInfo = mList_insurance.get(adapter.getIndex());
                    insuranceProductId = mList_insurance.get(adapter.getIndex()).getInsuranceProductId();
                }

                @Override
                public void cancle() {
                    setAdapterIndex(0);
                }
            });
            dialog.show();
            // setMoney is called after show(), passing the price of the last entry in
            // mList_insurance.
            dialog.setMoney(mList_insurance.get(mList_insurance.size() - 1).getInsurancePrice());

            // Lowered only after the dialog is shown, so the else branch handles every later call.
            showSafeDialogTime--;
        }else {
            setAdapterIndex(mList_insurance.size() - 1);
        }
    }

    /**
     * 设置保险适配器选中项
     *
     * @param position 位置
     */
    private void setAdapterIndex(int position) {
        // The index is stored before total() runs, because getInsurancePrice reads it to price the
        // selected option.
        adapter.setIndex(position);
        adapter.notifyDataSetChanged();
        showInfo();
    }

    private void showInfo() {
        // Recomputes the total from the current passenger list and insurance selection.
        total(mPasList);


    }


    /**
     * Single-selection adapter over mList_insurance. The selected position lives in index, and
     * getView draws a check image only on that row.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Defaults to 0, the no-insurance entry that every insurance result places first.
         */
        int index = 0;
        Holder holder;
        InsuranceInfoModel.InsuranceInfo po;

        @Override
        public int getCount() {
            return mList_insurance.size();
        }

        @Override
        public InsuranceInfoModel.InsuranceInfo getItem(int position) {
            return mList_insurance.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are recycled: a new view gets its Holder stored as a tag, and a reused
            // view reads it back.
            if (convertView == null) {
                convertView = LayoutInflater.from(BaseMvpActivity.myActivity).inflate(
                        R.layout.item_ticket_info_insurance, parent, false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            po = getItem(position);
            holder.tv_name.setText(po.getInsuranceProductName());
            if (index == position)
                holder.iv.setBackgroundResource(R.mipmap.icon_check);
            else
                holder.iv.setBackgroundResource(R.mipmap.icon_uncheck);
            // Rows flagged "1" (the no-insurance entry) hide the price line and the details link.
            // Rows flagged "0" show the per-person price text.
            if (po.getNeedInsurance().equals("1")) {
                holder.ll.setVisibility(View.GONE);
                holder.tv_info.setVisibility(View.GONE);
            } else if (po.getNeedInsurance().equals("0")) {
                holder.tv_info.setText(po.getInsurancePrice() + "元/人,出行当日生效,生效后不可退保");
                holder.ll.setVisibility(View.VISIBLE);
                holder.tv_info.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind, so a recycled row opens the details of the
            // position it now shows.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InsuranceInfoModel.InsuranceInfo bean = mList_insurance.get(position);
                    String insuranceProductId = bean.getInsuranceProductId();
                    String insuranceSupplierId = bean.getInsuranceSupplierId();
                    // Details open only when both the product id and the supplier id are
                    // non-blank, so the no-insurance row does nothing even if its link area is
                    // tapped.
                    if (StringUtil.isNotBlank(insuranceProductId)
                            && StringUtil.isNotBlank(insuranceSupplierId)) {
                        intent = new Intent(BaseMvpActivity.myActivity,
                                InsuranceWebActivity.class);
                        intent.putExtra("insuranceProductId", insuranceProductId);
                        intent.putExtra("insuranceSupplierId", insuranceSupplierId);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        class Holder {
            @BindView(R.id.item_ticket_info_insurance_iv)
            ImageView iv;
            @BindView(R.id.item_ticket_info_insurance_name)
            TextView tv_name;
            @BindView(R.id.item_ticket_info_insurance_info)
            TextView tv_info;
            @BindView(R.id.item_ticket_info_insurance_ll)
            LinearLayout ll;

            Holder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }


    /**
     * Sums fares by type, a per-passenger service fee and the insurance price. For example, fares
     * 50/25, passengers "1","1","0", service "2" and insurance "3" give 100+25+6+9=140, shown as
     * "140".
     */
    private void total(List<PassengerModel> list) {
        fullNum = 0;
        halfNum = 0;
        total = 0d;
        // With no passengers or no schedule, the fare and service steps are skipped. Insurance is
        // multiplied by the list size, so the total stays 0.
        if (scheduleSearch != null && list.size() > 0) {
            double full = 0d;
            double half;
            try {
                String fullStr = String.valueOf(scheduleSearch.getFullPrice());
                String halfStr = String.valueOf(scheduleSearch.getHalfPrice());
                // The prices are parsed from their string forms. If parsing fails, half becomes 0
                // and full keeps whatever value it had.
                full = Double.valueOf(fullStr);
                half = Double.valueOf(halfStr);
            } catch (Exception e) {
                e.printStackTrace();
                half = 0d;
            }
            // A passenger whose type is neither "1" nor "0" adds no fare and is not counted in
            // fullNum or halfNum.
            for (int i = 0; i < list.size(); i++) {
                PassengerModel po = list.get(i);
                String allOrHalf = po.getAllOrHalf();
                if ("1".equals(allOrHalf)) {
                    total += full;
                    fullNum++;
                } else if ("0".equals(allOrHalf)) {
                    total += half;
                    halfNum++;
                }
            }
           // 服务费
            String serviceAmount = scheduleSearch.getServiceAmount();
            // The fee is charged for every passenger in the list, whatever their ticket type.
            int ppl = list.size();
            if (StringUtil.isNotBlank(serviceAmount) &&
                    (!"0".equals(serviceAmount) || !"0.00".equals(serviceAmount))) {
                double amount = Double.valueOf(serviceAmount);
                total += (ppl * amount);
            }
        }

        // 保险的钱
        total += getInsurancePrice(list.size());

        if (total != 0) {
            next_BTN.setText("下一步");
            String price = "";
            // Whole amounts are shown without decimals: 140.0 shows as "140", while 140.5 goes
            // through MyMoneyUtil.getDecimalFormat.
            if (total == (int) total) {
                price = "" + (int) total;
            } else {
                price = MyMoneyUtil.getDecimalFormat(total + "");
            }
            total_price_TV.setText(price);
        } else {
            next_BTN.setText("下一步");
            total_price_TV.setText("0");
        }
    }


    /**
     * 获取保险价格,total累加计算
     *
     * @param num 人次
     * @return 价格
     */
    private double getInsurancePrice(int num) {
        // Before the insurance list loads, this adds 0. Otherwise it multiplies the selected
        // entry's price by num, and a blank price adds nothing.
        if (mList_insurance.isEmpty())
            return 0;
        int index = adapter.getIndex();
        InsuranceInfoModel.InsuranceInfo po = mList_insurance.get(index);
        double price = 0;
        String sprice = po.getInsurancePrice();
        if (StringUtil.isNotBlank(sprice)) {
            price = Double.valueOf(sprice);
            price = price * num;
        }
        return price;
    }
    private void initToolbar() {
        // The back area calls back(), so it navigates the same way as the system back key when
        // isNeed is set.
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

    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When the inherited isNeed flag is set, back() opens the schedule screen and the event is
        // reported as handled. Otherwise the base class decides.
        if (isNeed) {
            back();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void back() {
        // Navigation is done by starting TicketActivity with the ct_schedule_list and remove
        // extras, not by popping this fragment.
        Intent intent = new Intent(activity, TicketActivity.class);
        intent.putExtra("ct_schedule_list", true);
        intent.putExtra("remove", true);
        startActivity(intent);
    }

    @Override
    public void InsuranceProductListResult(InsuranceInfoModel result) {
        if (result != null) {
            if (result.getCode().equals("9000")) {
                List<InsuranceInfoModel.InsuranceInfo> list = result.getData();
                mList_insurance.clear();
                InsuranceInfoModel.InsuranceInfo bean = new InsuranceInfoModel.InsuranceInfo();
                bean.setNeedInsurance("1");
                bean.setInsuranceProductName("我不需要购买保险");
                mList_insurance.add(bean);
                if (list != null && list.size() != 0) {
                    for (InsuranceInfoModel.InsuranceInfo insurance : list) {
                        // Every returned product is marked "0", so the adapter shows its price
                        // line and link.
                        insurance.setNeedInsurance("0");
                    }
                    mList_insurance.addAll(list);
                }
            } else {//接口返回失败，默认不需要
                mList_insurance.clear();
                InsuranceInfoModel.InsuranceInfo bean = new InsuranceInfoModel.InsuranceInfo();
                bean.setNeedInsurance("1");
                bean.setInsuranceProductName("我不需要购买保险");
                mList_insurance.add(bean);
            }
        } else {//保险接口挂了，默认不需要
            mList_insurance.clear();
            InsuranceInfoModel.InsuranceInfo bean = new InsuranceInfoModel.InsuranceInfo();
            bean.setNeedInsurance("1");
            bean.setInsuranceProductName("我不需要购买保险");
            mList_insurance.add(bean);
        }
        // Records entry 0 as the current selection for the order request.
        insuranceInfo = mList_insurance.get(0);
        insuranceProductId = mList_insurance.get(0).getInsuranceProductId();

        adapter.notifyDataSetChanged();
        // The ListView height is set from all its rows through Util after the data changes.
        com.priroto.ldpt.util.Util.setListViewHeightBasedOnChildren(lv_insurance);

    }

    @Override
    public void orderRegResult(OrderRegModel orderRegModel) {
        // Only code "9000" with a non-blank order number opens the order detail. Any other
        // response leaves the form as it is.
        if (orderRegModel.getCode().equals("9000")){
            String orderNo = orderRegModel.getData().getOrderNo();
            if (StringUtil.isNotBlank(orderNo)) {
                Intent intent = new Intent(activity, OrderActivity.class);
                intent.putExtra("ct_order_detail", true);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("ct_type","buy_ticket");
                intent.putExtra("remove", true);
                startActivity(intent);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        List<PassengerModel> list = (List<PassengerModel>) data.getSerializableExtra("PoList");
        if (list.size() == 0 || list != null) {
            passenger_LL.removeAllViews();
        }
        // The picker's list replaces the current passengers completely rather than being merged
        // in.
        mPasList.clear();
        mPasList.addAll(list);
        showPassengerView();
    }

    /**
     * Keeps the collector if it is still in the list and otherwise picks the first passenger, then
     * rebuilds every row and reprices. Adding, deleting and changing the collector all go through
     * here.
     */
    private void showPassengerView() {
        if (mPasList.size() != 0) {
            if (getManPo == null || !mPasList.contains(getManPo)) {
                getManPo = mPasList.get(0);
            }
        }
        passenger_LL.removeAllViews();
        for (int i = 0; i < mPasList.size(); i++) {
            PassengerModel po = mPasList.get(i);
            View v = addPassenger(po, i);
            passenger_LL.addView(v);
        }
        showInfo();
    }

    /**
     * Swipe rows that are currently open. Starting to open one closes and forgets all the others.
     */
    private final List<SwipeLayout> openList = new ArrayList<>();

    /**
     * Relies on getManPo being non-null, which showPassengerView guarantees before calling it for
     * a non-empty list.
     */
    private View addPassenger(final PassengerModel po, final int pos) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_ticket_info_passenger, null, false);
        TextView name_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_name_tv);
        TextView id_type_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_id_name_tv);
        TextView phone_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_phone_tv);
        TextView id_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_id_tv);
        TextView tv_get = (TextView) v.findViewById(R.id.item_ticket_info_passenger_get);

        // The collector row gets a plain label. Every other row gets a highlighted "set as
        // collector" button.
        if (getManPo.equals(po)) {
            tv_get.setText("取票人");
            tv_get.setTextColor(MyColor.getCOLOR_FF333333(activity));
        } else {
            tv_get.setText("设为取票人");
            tv_get.setTextColor(MyColor.getColor_WHITE(activity));
            tv_get.setBackgroundResource(R.drawable.alert_ticket_person_bg);
        }

        if (po != null) {
            name_TV.setText(po.getName());
            phone_TV.setText(po.getPhone());
            id_type_TV.setText(IDTypeUtil.getIDTypeName(po.getCertType()));
            // The row shows the DesCertCode value, while getPassengerJson sends CertCode.
            id_TV.setText(po.getDesCertCode());
        }

        TextView allOrHalf_TV = (TextView) v.findViewById(R.id.item_ticket_info_passenger_type_tv);
        String allOrHalf = po.getAllOrHalf();
        if ("1".equals(allOrHalf)) {
            allOrHalf_TV.setText("全票");
        } else if ("0".equals(allOrHalf)) {
            allOrHalf_TV.setText("半票");
        }

        v.findViewById(R.id.item_ticket_info_passenger_delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After removal the rows are rebuilt. If the removed passenger was the collector,
                // showPassengerView makes the first remaining passenger the collector.
                mPasList.remove(po);
                showPassengerView();
            }
        });

        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(R.id.item_ticket_info_passenger_sl);
        swipeLayout.setSwipeChangeListener(new SwipeLayout.OnSwipeChangeListener() {

            @Override
            public void onStartOpen(SwipeLayout mSwipeLayout) {
                // A row that begins to open closes every row recorded in openList, so at most one
                // stays open.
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

        v.findViewById(R.id.item_ticket_info_passenger_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row body opens its swipe layout to reveal the delete action.
                swipeLayout.open();
            }
        });

        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos was captured when the row was built. Every list change rebuilds all rows, so
                // it still matches this passenger's index.
                getManPo = mPasList.get(pos);
                showPassengerView();
            }
        });
        return v;
    }

}
