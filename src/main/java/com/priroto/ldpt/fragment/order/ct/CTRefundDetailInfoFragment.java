/*
 * Shows the details of one refunded ticket order and lets the user view per-passenger ticket codes
 * or open the order's insurance screen. On first view creation the fragment reads orderNo, from
 * and refundSerialNumber from its arguments, sets up the toolbar, and asks the presenter for the
 * order detail. The presenter answers through getOrderDetailResult, which fills the bound views,
 * adds one row per passenger, picks the ticket collector, and decides which ticket-collection
 * views to show from the supplier code, order state and ticket code and password. The passenger
 * list stored there is later read by showInfoDialog, and back() returns to OrderActivity with
 * extras chosen from the from argument.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.adapter.ct.TicketCodeAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.presenter.CTOrderPresenter;
import com.priroto.ldpt.util.ArithUtils;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.ShowDialog;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CTRefundDetailInfoFragment extends BaseMvpFragment implements CTOrderContract.getOrderDetailView {

  /**
   * Cached root view: onCreateView reuses it, so view binding, presenter setup and the detail
   * request happen only once per fragment instance.
   */
  private View mView;
  /**
   * Origin tag from the arguments; back() calls equals on it, so the fragment must be started with
   * a from argument.
   */
  private String from;
  private String orderNo;
  private String refundSerialNumber;
  private Activity activity;
  /**
   * Presenter that has this fragment registered as its order-detail view; getOrderDetailResult is
   * its callback.
   */
  private CTOrderContract.Presenter mDetailPresenter;
  /**
   * Running sum of every passenger's ticket price, built with ArithUtils.add in
   * getOrderDetailResult starting from 0.0.
   */
  private Double ticketAllPrice=0.0;
  /**
   * Buffer used by departureDate; a new one is created on each call.
   */
  private StringBuffer sb;
  private TicketCodeAdapter mTicketAdapter;
  /**
   * Passengers from the detail result, appended with addAll; showInfoDialog hands this same list
   * to the ticket code adapter, so it is empty until a result arrives.
   */
  private final List<CTOrderDetailModel.PassengerInfoModel> mPassengerInfo = new ArrayList<>();
  /**
   * Last detail model whose response code was "9000".
   */
  private CTOrderDetailModel orderDetailModel;
    /**
     * Order date row, hidden when the result has an empty order date.
     */
    @BindView(R.id.ll_orderdate)
    LinearLayout ll_orderdate;

    @BindView(R.id.ct_refund_detail_info_get_through_time)
    TextView ct_refund_detail_info_get_through_time;

    /**
     * Refund handling time row, hidden when the result has no refund handle time.
     */
    @BindView(R.id.ll_get_through_time)
    LinearLayout ll_get_through_time;

    @BindView(R.id.ct_insurance_totalprice)
    TextView ct_insurance_totalprice;

    @BindView(R.id.ct_insuranceProductName_tv)
    TextView ct_insuranceProductName_tv;

    @BindView(R.id.rl_insurance)
    RelativeLayout rl_insurance;

    @BindView(R.id.activity_refund_detail_info_order1_ll)
    LinearLayout activity_refund_detail_info_order1_ll;

    @BindView(R.id.insurance_describe)
    TextView insurance_describe;

    @BindView(R.id.ct_refund_detail_serial_number)
    TextView ct_refund_detail_serial_number;

    /**
     * Password row; the supplier branches in getOrderDetailResult decide whether it shows.
     */
    @BindView(R.id.ll_refund_ticket_password)
    LinearLayout ll_refund_ticket_password;
    @BindView(R.id.tv_ticket_password)
    TextView tv_ticket_password;

    @BindView(R.id.ll_refund_ticket_taking_code)
    LinearLayout ll_refund_ticket_taking_code;

    @BindView(R.id.tv_ticket_taking_code)
    TextView tv_ticket_taking_code;

    /**
     * Ticket collector block (name, phone, certificate type and number), shown instead of
     * rl_ticket_information in most supplier cases.
     */
    @BindView(R.id.ll_ticket_people)
    LinearLayout ll_ticket_people;

    @BindView(R.id.ct_refund_detail_info_date)
    TextView ct_refund_detail_info_date;

    @BindView(R.id.ct_refund_detail_info_orderstate)
    TextView ct_refund_detail_info_orderstate;

    @BindView(R.id.tv_ticket_type)
    TextView tv_ticket_type;

    @BindView(R.id.ct_refund_detail_info_description)
    TextView ct_refund_detail_info_description;

    @BindView(R.id.activity_refund_detail_info_people_detail_ll)
    LinearLayout activity_refund_detail_info_people_detail_ll;

    @BindView(R.id.ct_refund_detail_info_cartype)
    TextView ct_refund_detail_info_cartype;

    @BindView(R.id.ct_refund_detail_info_time)
    TextView ct_refund_detail_info_time;

    @BindView(R.id.ct_refund_detail_info_startstation)
    TextView ct_refund_detail_info_startstation;

    @BindView(R.id.ct_refund_detail_info_arrivestation)
    TextView ct_refund_detail_info_arrivestation;

    @BindView(R.id.ct_refund_detail_info_ordercode)
    TextView ct_refund_detail_info_ordercode;

    @BindView(R.id.ct_refund_detail_info_ordertime)
    TextView ct_refund_detail_info_ordertime;

    @BindView(R.id.ct_refund_detail_info_refund_time)
    TextView ct_refund_detail_info_refund_time;

    @BindView(R.id.ct_refund_detail_info_adress)
    TextView ct_refund_detail_info_adress;
    @BindView(R.id.activity_refund_detail_info_total_price_amount_tv)
    TextView activity_refund_detail_info_total_price_amount_tv;

    @BindView(R.id.ct_refund_detail_info_order_price)
    TextView ct_refund_detail_info_order_price;

    /**
     * Refund apply time row, made visible only for order state "00".
     */
    @BindView(R.id.ll_refund_time)
    LinearLayout ll_refund_time;

    @BindView(R.id.tv_drawer_name)
    TextView tv_drawer_name;

    @BindView(R.id.tv_phoneNumber)
    TextView tv_phoneNumber;

    @BindView(R.id.tv_certype)
    TextView tv_certype;

    @BindView(R.id.tv_ID_card)
    TextView tv_ID_card;

    @BindView(R.id.ct_refunddetail_info_serviceschange)
    TextView ct_refunddetail_info_serviceschange;

    @BindView(R.id.ct_refunddetail_info_change)
    TextView ct_refunddetail_info_change;

    /**
     * Per-passenger ticket information block, shown only in the supplier 340000 case when every
     * passenger has a code or password.
     */
    @BindView(R.id.rl_ticket_information)
    RelativeLayout rl_ticket_information;

    @BindView(R.id.rl_refund_detail_info_serviceschange)
    RelativeLayout rl_refund_detail_info_serviceschange;

    @BindView(R.id.ll_refund_info_passener)
    LinearLayout ll_refund_info_passener;

    @BindView(R.id.ll_search_info)LinearLayout ll_search_info;
    @BindView(R.id.ll_search_insurance)LinearLayout ll_search_insurance;

  /**
   * Inflates and binds only when no view is cached; later calls return the cached view without
   * requesting the order detail again.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (mView == null) {
      // attachToRoot is false because the fragment manager attaches the returned view itself.
      mView = inflater.inflate(R.layout.fragment_ct_refund_detail_info, container, false);
      ButterKnife.bind(this, mView);
      activity = getActivity();
      // Registers this fragment as the detail view so the presenter's answer arrives in
      // getOrderDetailResult.
      mDetailPresenter = CTOrderPresenter.getPresenter().setOrderDetail(this);
      // Runs after activity and mDetailPresenter are set, because the toolbar needs the activity
      // and the request needs the presenter.
      initView();
    }
    return mView;
  }

  /**
   * getFrom must run before initData, because the request sends orderNo and refundSerialNumber.
   */
  private void initView() {
    getFrom();
    initToolbar();
    initData();
  }

  /**
   * Keys that are missing, or a null arguments bundle, leave the matching fields null.
   */
  private void getFrom() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("orderNo")) {
        orderNo = args.getString("orderNo");
      }
      if (args.containsKey("from")) {
        from = args.getString("from");
      }
        if (args.containsKey("refundSerialNumber")) {
            refundSerialNumber= args.getString("refundSerialNumber");
        }
    }
  }

  /**
   * The toolbar's back area calls back(), the same path onBackPressed takes when isNeed is set.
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
      public void onClick(View view) {
        back();
      }
    });
  }

  private void initData() {
    // Sends the order number, an empty second argument, "03" and the refund serial number; the
    // result comes back asynchronously in getOrderDetailResult.
    mDetailPresenter.getOrderDetail(orderNo, "", "03", refundSerialNumber);
  }

    /**
     * Shows the str_refund_info notice; both button callbacks are empty, so pressing a button does
     * only what ShowDialog itself does. It is called for order state "00".
     */
    private void showDialog() {

        new ShowDialog().show(activity, "温馨提示!", getResources().getString(R.string.str_refund_info), new ShowDialog.OnBottomClickListener() {
            @Override
            public void positive() {
            }

            @Override
            public void negative() {

            }
        });
    }

    /**
     * 添加入乘信息详情
     *
     * */

    private void passengerInfo(List<CTOrderDetailModel.PassengerInfoModel> pasList) {
        // Delegates straight to addPasDetail.
        addPasDetail(pasList);

    }


    /**
     * Appends rows to the passenger layout without clearing it first, so each call adds more rows.
     */
    private void addPasDetail(List<CTOrderDetailModel.PassengerInfoModel> pasList) {

        // A null or empty list adds nothing.
        if(pasList!=null && pasList.size()>0){


            for (int i=0;i<pasList.size();i++){

                CTOrderDetailModel.PassengerInfoModel pasModel=pasList.get(i);

                // "全价票" and "全票" rows get label 3 (full); "半价票", "折价票" and "半票" get label 2
                // (half); any other ticket type gets no row.
                if( "全价票".equals(pasModel.getTicketType()) || "全票".equals(pasModel.getTicketType())){

                    activity_refund_detail_info_people_detail_ll.addView(passengerDetail(pasList.get(i),3));

                } else if("半价票".equals(pasModel.getTicketType()) || "折价票".equals(pasModel.getTicketType())
                        || "半票".equals(pasModel.getTicketType())){
                    activity_refund_detail_info_people_detail_ll.addView(passengerDetail(pasList.get(i),2));
                }

            }

        }

    }

    /**
     * Builds one passenger row: fills the text fields when po is non-null, and label picks the
     * type tag (1 collector, 2 half, 3 full). Any other label clears the tag and hides it.
     */
    private View passengerDetail(CTOrderDetailModel.PassengerInfoModel po , int label){
        // Inflated with a null parent, so the item's root layout_ attributes are not applied;
        // addView gives it the container's default layout params.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger, null);
        TextView item_ticket_submit_passenger_name_tv = (TextView) inflate.findViewById(R.id.item_ticket_submit_passenger_name_tv);
        TextView item_ticket_submit_passenger_type_tv = (TextView) inflate.findViewById(R.id.item_ticket_submit_passenger_type_tv);
        LinearLayout back_ll = (LinearLayout) inflate.findViewById(R.id.item_ticket_submit_passenger_back_ll);
        LinearLayout ll_seatnumber = (LinearLayout) inflate.findViewById(R.id.ll_seatnumber);//座位
        // The seat and check-gate rows are forced visible here, whatever their default is in the
        // item layout.
        ll_seatnumber.setVisibility(View.VISIBLE);

        TextView item_ticket_passenger_seatnumber_tv = (TextView) inflate.findViewById(R.id.item_ticket_passenger_seatnumber_tv);
        TextView item_ticket_submit_passenger_id_tv = (TextView) inflate.findViewById(R.id.item_ticket_submit_passenger_id_tv);
        TextView item_ticket_submit_passenger_id_name_tv = (TextView) inflate.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);
        TextView item_ticket_submit_passenger_phone_tv = (TextView) inflate.findViewById(R.id.item_ticket_submit_passenger_phone_tv);

        TextView item_ticket_submit_passenger_checkticket_tv=(TextView) inflate.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);//验票闸机
        LinearLayout ll_check_ticket = (LinearLayout) inflate.findViewById(R.id.ll_check_ticket);//验票闸机
        ll_check_ticket.setVisibility(View.VISIBLE);

        if(po!=null){

            item_ticket_submit_passenger_name_tv.setText(po.getName());
            item_ticket_submit_passenger_id_name_tv.setText(po.getCertType());
            item_ticket_submit_passenger_id_tv.setText(po.getCertCode());
            item_ticket_submit_passenger_phone_tv.setText(po.getPhone());
            item_ticket_passenger_seatnumber_tv.setText(po.getSeatNumber());
            item_ticket_submit_passenger_checkticket_tv.setText(po.getTicketGateName());

        }

        switch (label){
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
                // INVISIBLE keeps the tag's space, so rows without a tag stay aligned with tagged
                // ones.
                item_ticket_submit_passenger_type_tv.setVisibility(View.INVISIBLE);
        }

        return inflate;

    }

  /**
   * The info tap opens the passenger ticket code dialog; the insurance tap opens OrderActivity
   * with the insurance flag, from set to "detail_info", and this order number.
   */
  @OnClick({R.id.ll_search_info,R.id.ll_search_insurance})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_search_info:
        showInfoDialog();
        break;
      case R.id.ll_search_insurance:
          Intent intent=new Intent(activity, OrderActivity.class);
          intent.putExtra("insurance",true);
          intent.putExtra("from","detail_info");
          intent.putExtra("orderNo",orderNo);
          startActivity(intent);
        break;
    }
  }

  @Override
  public boolean onBackPressed() {
    Util.hidKeyboard(BaseMvpActivity.myActivity);
    if(isNeed){
      back();
      return true;
    }else {
      return super.onBackPressed();
    }
  }


  @Override
  public void back() {
        Intent intent = new Intent(activity, OrderActivity.class);
      if (from.equals("order_list")) {
            intent.putExtra("ct_order_list", true);

        }else if (from.equals("order_refund_detail")) {
                intent.putExtra("ct_order_list", true);
                // Posted as sticky, so a subscriber that registers after the new activity starts
                // still receives the string.
                EventBus.getDefault().postSticky("ct_order_refund_detail_info");
        }   intent.putExtra("remove", true);
        startActivity(intent);


  }

    @Override
    public void getOrderDetailResult(final CTOrderDetailModel orderDetailModel) {
        if ( orderDetailModel.getCode().equals("9000")) {
            isRefresh = true;
            List<CTOrderDetailModel.PassengerInfoModel> passengerInfo1;
            this.orderDetailModel=orderDetailModel;
            // Ticket collector, taken from the passengers whose isTakeTicket is "00"; it stays
            // null when none match.
            CTOrderDetailModel.PassengerInfoModel passengerTakes =null;//单个取票人
            ct_refund_detail_info_orderstate.setText(orderDetailModel.getData().getOrderStatus());
            ct_refund_detail_info_description.setText(orderDetailModel.getData().getOrderDescribe());
            String departDate = orderDetailModel.getData().getDepartDate();
            // A yyyy-MM-dd departure date becomes that text with the weekday in parentheses, for
            // example a Monday gets "(周一)" appended.
            String ret = departureDate(departDate);
            ct_refund_detail_info_date.setText(ret);
            ct_refund_detail_info_cartype.setText(orderDetailModel.getData().getSchedulingCode());
            ct_refund_detail_info_time.setText(orderDetailModel.getData().getDepartTime());
            ct_refund_detail_info_startstation.setText(orderDetailModel.getData().getBoardStationName());
            ct_refund_detail_info_arrivestation.setText(orderDetailModel.getData().getArriveStationName());
            ct_refund_detail_info_adress.setText("乘车地址："+orderDetailModel.getData().getBoardStationAddress());
            ct_refund_detail_serial_number.setText(orderDetailModel.getData().getRefundSerialNumber());
            ct_refund_detail_info_ordercode.setText(orderDetailModel.getData().getOrderNo());
            String orderDate = orderDetailModel.getData().getOrderDate();
            // An empty order date hides the whole row rather than showing a blank value.
            if(orderDate.equals("")){
                ll_orderdate.setVisibility(View.GONE);
            }else {
                ll_orderdate.setVisibility(View.VISIBLE);
                ct_refund_detail_info_ordertime.setText(orderDetailModel.getData().getOrderDate());
            }
            String refundHandleTime = orderDetailModel.getData().getRefundHandleTime();
            if (refundHandleTime.equals("")){
                ll_get_through_time.setVisibility(View.GONE);
            }else {
                ll_get_through_time.setVisibility(View.VISIBLE);
                ct_refund_detail_info_get_through_time.setText(refundHandleTime);

            }
            String orderStateCode = orderDetailModel.getData().getOrderStateCode();
            // State "00" shows the refund notice dialog and the refund apply time row; other
            // states leave ll_refund_time as the layout defines it.
            if(orderStateCode.equals("00")){
                showDialog();
                ll_refund_time.setVisibility(View.VISIBLE);
                ct_refund_detail_info_refund_time.setText(orderDetailModel.getData().getRefundApplyTime());

            }
            //保险
            String insuranceProductName = orderDetailModel.getData().getInsuranceProductName();
            // The insurance row is shown only for a non-blank product name.
            if (StringUtil.isNotBlank(insuranceProductName)) {
                ct_insuranceProductName_tv.setText(insuranceProductName);
                rl_insurance.setVisibility(View.VISIBLE);
            }else{
                rl_insurance.setVisibility(View.GONE);
            }

            String ticketSupplierCode = orderDetailModel.getData().getTicketSupplierCode();
            String takeTicketCode = orderDetailModel.getData().getTakeTicketCode();
            String takeTicketPw = orderDetailModel.getData().getTakeTicketPw();

            passengerInfo1 = orderDetailModel.getData().getPassengerInfo();
            // With no passengers no rows are added, the price sum is unchanged and the collector
            // stays null.
            if(passengerInfo1==null || passengerInfo1.size()==0){

            }else {
                mPassengerInfo.addAll(passengerInfo1);
                passengerInfo(passengerInfo1);
                for(int i=0;i<passengerInfo1.size();i++){
                    // A ticket price that is not numeric makes parseDouble throw, which ends this
                    // handler before the remaining views are filled.
                    Double price = Double.parseDouble(passengerInfo1.get(i).getTicketPrice());
                    ticketAllPrice= ArithUtils.add(ticketAllPrice,price);
                    // The loop does not stop at a match, so if several passengers are marked "00",
                    // the last one becomes the collector.
                    if(passengerInfo1.get(i).getIsTakeTicket().equals("00")){
                        passengerTakes=passengerInfo1.get(i);
                    }
                }

            }

            // These stay null without a collector; TextView.setText(null) then shows empty text.
            String nameTake=null;
            String phoneNumber=null;
            String certypeTake=null;
            String cardTake=null;
            if(passengerTakes!=null){
            //姓名
            nameTake=passengerTakes.getName();
            //电话号码
           phoneNumber=passengerTakes.getPhone();
            //证件类型
            certypeTake=passengerTakes.getCertType();
            //证件号码
            cardTake=passengerTakes.getCertCode();
            }

            // flagTake 1 hides the taking code. It is 1 when there is no code, or when the state
            // is "00" or "02". For example, a non-empty code with state "01" gives 0, and the code
            // is shown.
            int flagTake=0;
            if(takeTicketCode.equals("")){
                flagTake=1;
            }else {
                if(orderStateCode.equals("00") || orderStateCode.equals("02")){
                    flagTake=1;
                }else {
                    flagTake=0;
                }
            }

            // Supplier 310000 shows the collector block, hides the per-passenger block, and never
            // shows the password.
            if(ticketSupplierCode.equals("310000")){
                ll_ticket_people.setVisibility(View.VISIBLE);
                rl_ticket_information.setVisibility(View.GONE);
                ll_refund_ticket_password.setVisibility(View.GONE);
                tv_drawer_name.setText(nameTake);
                tv_phoneNumber.setText(phoneNumber);
                tv_certype.setText(certypeTake);
                tv_ID_card.setText(cardTake);

                if(flagTake==1){
                    ll_refund_ticket_taking_code.setVisibility(View.GONE);
                }else {
                    ll_refund_ticket_taking_code.setVisibility(View.VISIBLE);
                    tv_ticket_taking_code.setText(takeTicketCode);
                }



            }else if(ticketSupplierCode.equals("320000") ||ticketSupplierCode.equals("330000")){
                // For suppliers 320000 and 330000, the password row is decided by the takeTicketPw
                // check below, after the flagTake branch. So with flagTake 1 and a non-empty
                // password, the row is hidden and then shown again.
                ll_ticket_people.setVisibility(View.VISIBLE);
                rl_ticket_information.setVisibility(View.GONE);
                tv_drawer_name.setText(nameTake);
                tv_phoneNumber.setText(phoneNumber);
                tv_certype.setText(certypeTake);
                tv_ID_card.setText(cardTake);
                if(flagTake==1){
                    ll_refund_ticket_taking_code.setVisibility(View.GONE);
                    ll_refund_ticket_password.setVisibility(View.GONE);
                }else {
                    ll_refund_ticket_taking_code.setVisibility(View.VISIBLE);
                    tv_ticket_taking_code.setText(takeTicketCode);
                }

                if(takeTicketPw.equals("")){
                    ll_refund_ticket_password.setVisibility(View.GONE);
                }else {
                    ll_refund_ticket_password.setVisibility(View.VISIBLE);
                    tv_ticket_password.setText(takeTicketPw);
                }


            }else if(ticketSupplierCode.equals("340000")){
                // Supplier 340000 branches on the order-level code and password. If both are
                // empty, it checks each passenger. If both are non-empty, it shows the collector
                // with code and password. If only one is empty, it changes none of these views.
                // Supplier codes not listed here leave all of these views as they were.
                if(takeTicketCode.equals("") && takeTicketPw.equals("")){
                    // 各乘客均有提取码或密码时显示乘客票务信息，否则显示取票人
                    int flag=0;
                   // flag ends as 1 only if every passenger has a code or a password. The first
                   // passenger with neither sets 0 and stops the loop, and an empty list leaves 0.
                   for(int i=0;i<passengerInfo1.size();i++){
                       String code = passengerInfo1.get(i).getTakeTicketCode();
                       String pw = passengerInfo1.get(i).getTakeTicketPassword();
                       if (code.equals("") && pw.equals("")){
                           flag=0;
                           break;
                       }else {
                           flag=1;

                       }
                   }

                    // When every passenger has their own code or password, the per-passenger block
                    // replaces the collector block.
                    if(flag==1){
                        ll_ticket_people.setVisibility(View.GONE);
                        rl_ticket_information.setVisibility(View.VISIBLE);
                    }else {
                        ll_ticket_people.setVisibility(View.VISIBLE);
                        rl_ticket_information.setVisibility(View.GONE);
                        tv_drawer_name.setText(nameTake);
                        tv_phoneNumber.setText(phoneNumber);
                        tv_certype.setText(certypeTake);
                        tv_ID_card.setText(cardTake);
                        // Only states "00" and "02" hide the code row here; other states leave it
                        // as it was, and its text is not set.
                        if(orderStateCode.equals("00") || orderStateCode.equals("02")){
                            ll_refund_ticket_taking_code.setVisibility(View.GONE);
                        }
                        ll_refund_ticket_password.setVisibility(View.GONE);
                    }


                }else if(!takeTicketCode.equals("") && !takeTicketPw.equals("")){
                    // The collector fields are filled, but ll_ticket_people and
                    // rl_ticket_information keep whatever visibility they already had.
                    tv_drawer_name.setText(nameTake);
                    tv_phoneNumber.setText(phoneNumber);
                    tv_certype.setText(certypeTake);
                    tv_ID_card.setText(cardTake);
                    if(orderStateCode.equals("00") || orderStateCode.equals("02")){
                        ll_refund_ticket_taking_code.setVisibility(View.GONE);
                    }else {
                        ll_refund_ticket_taking_code.setVisibility(View.VISIBLE);
                        tv_ticket_taking_code.setText(takeTicketCode);
                    }

                    ll_refund_ticket_password.setVisibility(View.VISIBLE);
                    tv_ticket_password.setText(takeTicketPw);

                }

            }

            String totalOrderPrice = orderDetailModel.getData().getTotalOrderPrice();
            // Amounts are shown as the server sends them, with "¥" prefixed; the refund service
            // charge gets a leading minus, and the actual refund amount gets no symbol.
            ct_refund_detail_info_order_price.setText("¥"+totalOrderPrice);
            ct_insurance_totalprice.setText("¥"+orderDetailModel.getData().getInsuranceTotalPrice());
            ct_refunddetail_info_change.setText("-¥"+orderDetailModel.getData().getRefundServiceCharge());
            activity_refund_detail_info_total_price_amount_tv.setText(orderDetailModel.getData().getActualRefundAmount());

            String serviceCharge = orderDetailModel.getData().getServiceCharge();
            // Only the exact strings "0", "0.00" and "" hide the row, so a value like "0.0" still
            // shows it.
            if(serviceCharge.equals("0") || serviceCharge.equals("0.00") || serviceCharge.equals("")){
                rl_refund_detail_info_serviceschange.setVisibility(View.GONE);
            }else {
                rl_refund_detail_info_serviceschange.setVisibility(View.VISIBLE);
                // The per-ticket charge is shown multiplied by the passenger count; for example,
                // "2" with 3 passengers gives "-¥2 X 3张".
                ct_refunddetail_info_serviceschange.setText(ServiceChargesAmt(serviceCharge,passengerInfo1.size()));
            }

            String insuranceDescribe = orderDetailModel.getData().getInsuranceDescribe();
            // The remark appears only for a non-empty description; otherwise the view keeps its
            // layout visibility.
            if(!insuranceDescribe.equals("")){
                insurance_describe.setVisibility(View.VISIBLE);
                insurance_describe.setText("备注："+insuranceDescribe);
            }


        }

    }



    /**
     * Builds only the display text and does no arithmetic; "5" and 2 give "-¥5 X 2张".
     */
    private String ServiceChargesAmt(String ServiceCharges,int ServiceChargesNum){
        String numToStr = Integer.toString(ServiceChargesNum);
        return "-¥"+ServiceCharges+" X "+numToStr+"张";
    }

    /**
     * Appends the weekday from getStartTime in parentheses after the date text, which is kept
     * unchanged.
     */
    private String departureDate(String DepartDate){
        sb = new StringBuffer();
        sb.append(DepartDate);
        sb.append("(");
        sb.append(getStartTime(DepartDate));
        sb.append(")");
        return sb.toString();
    }


    /**
     * Builds a dialog listing mPassengerInfo through a new TicketCodeAdapter on each call. The
     * dialog is full width, centered, padded 40px on each side, and closes only through its close
     * button, not by an outside touch.
     */
    public void showInfoDialog() {
        final Dialog dialog = new Dialog(activity, R.style.bottom_dialog);
        View root = View.inflate(activity, R.layout.dialog_ticket_code_layout, null);
        Button btn_colse = (Button) root.findViewById(R.id.btn_colse);

        RecyclerView rv_ticket_code = (RecyclerView) root.findViewById(R.id.rv_ticket_code);
        rv_ticket_code.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The spacing value of 30 is passed as is to SpacesItemDecoration.
        rv_ticket_code.addItemDecoration(new SpacesItemDecoration(30));
        rv_ticket_code.setItemViewCacheSize(10);
        rv_ticket_code.setHasFixedSize(false);
        rv_ticket_code.setNestedScrollingEnabled(false);
        mTicketAdapter = new TicketCodeAdapter(activity, mPassengerInfo);
        rv_ticket_code.setAdapter(mTicketAdapter);
        mTicketAdapter.setData(mPassengerInfo);


        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        // Padding on the decor view keeps the MATCH_PARENT width from reaching the screen edges.
        dialogWindow.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The listener is attached after show(), which works because the click can only happen
        // once the dialog is on screen.
        btn_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Parses a yyyy-MM-dd string and returns the Chinese weekday name. If parsing fails, the stack
     * trace is printed and the calendar keeps the current time, so the current day's weekday is
     * returned.
     */
    private String getStartTime(String DepartureDate) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over into the next
        // month or year instead of failing.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Calendar calendar = Calendar.getInstance();
        try {
            date = sf.parse(DepartureDate);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String week = "";
        // Calendar numbers the days from SUNDAY = 1 through SATURDAY = 7, which is why case 1 is
        // 周日 and case 7 is 周六.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
            default:
                break;
        }

        return week;
    }




}
