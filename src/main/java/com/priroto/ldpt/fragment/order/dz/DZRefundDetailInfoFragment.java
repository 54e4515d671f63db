/*
 * Shows the details of one refunded order and navigates back to the order screen. onCreateView
 * inflates the layout once, binds its views and registers this fragment as the refund-detail view
 * on the DZOrderPresenter. It then reads orderCode and from from the arguments, sets up the
 * toolbar and asks the presenter for the details of orderCode. The result comes back through
 * refundTicketDetailResult, the DZOrderContract view callback, which fills the text views and adds
 * passenger rows when tickets are present. back() then opens OrderActivity with extras chosen by
 * from.
 */
package com.priroto.ldpt.fragment.order.dz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.model.dz.RefundTicketDetailModel;
import com.priroto.ldpt.presenter.DZOrderPresenter;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the refund-detail view of DZOrderContract so the presenter can hand the loaded
 * RefundTicketDetailModel back to this fragment.
 */
public class DZRefundDetailInfoFragment extends BaseMvpFragment implements DZOrderContract.refundTicketDetailView {
    /**
     * Cached root view. Once set, later onCreateView calls return it without inflating, binding or
     * requesting data again.
     */
    private View mView;
    private Activity activity;


    /**
     * Both stay null when the arguments lack an orderCode key.
     */
    private String orderCode;
    private String from;

    private DZOrderContract.Presenter mDetailPresenter;

    private RefundTicketDetailModel.RefundOrderDetail refundOrderDetail;
    /**
     * Filled by addPasRealNameDetail before passengerDetail reads it, so the order of those two
     * steps matters.
     */
    private final List<String> seatList = new ArrayList<>();


    @BindView(R.id.dz_refund_detail_info_orderstate)
    TextView dz_refund_detail_info_orderstate;
    @BindView(R.id.dz_refund_detail_info_description)
    TextView dz_refund_detail_info_description;
    @BindView(R.id.dz_refund_detail_info_date)
    TextView dz_refund_detail_info_date;
    @BindView(R.id.dz_refund_detail_info_cartype)
    TextView dz_refund_detail_info_cartype;
    @BindView(R.id.dz_refund_detail_info_seatNumber)
    TextView dz_refund_detail_info_seatNumber;
    @BindView(R.id.dz_refund_detail_info_time)
    TextView dz_refund_detail_info_time;
    @BindView(R.id.dz_refund_detail_info_startstation)
    TextView dz_refund_detail_info_startstation;
    @BindView(R.id.dz_refund_detail_info_arrivestation)
    TextView dz_refund_detail_info_arrivestation;
    @BindView(R.id.dz_refund_detail_info_adress)
    TextView dz_refund_detail_info_adress;
    @BindView(R.id.dz_refund_detail_info_ordercode)
    TextView dz_refund_detail_info_ordercode;
    @BindView(R.id.dz_refund_detail_info_ordertime)
    TextView dz_refund_detail_info_ordertime;
    @BindView(R.id.ll_refund_time)
    LinearLayout ll_refund_time;
    @BindView(R.id.dz_refund_detail_info_get_through_time)
    TextView dz_refund_detail_info_get_through_time;
    @BindView(R.id.ll_refund_info_passener)
    LinearLayout ll_refund_info_passener;
    @BindView(R.id.activity_refund_detail_info_people_detail_ll)
    LinearLayout activity_refund_detail_info_people_detail_ll;
    @BindView(R.id.dz_refund_detail_info_order_price)
    TextView dz_refund_detail_info_order_price;
    @BindView(R.id.dz_refunddetail_info_change)
    TextView dz_refunddetail_info_change;
    @BindView(R.id.activity_refund_detail_info_total_price_amount_tv)
    TextView activity_refund_detail_info_total_price_amount_tv;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing mView keeps the bound views and any loaded data when the fragment's view is
        // requested again, instead of repeating the network request.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_dzrefund_detail_info, container, false);
            ButterKnife.bind(this, mView);

            activity = getActivity();
            // The registration happens before initView because initData calls the presenter
            // straight away.
            mDetailPresenter = DZOrderPresenter.getPresenter()
                    .setrefundTicketDetail(this);

            initView();
        }

        return mView;
    }

    /**
     * getFrom must run first, since initData passes orderCode to the presenter.
     */
    private void initView(){
        getFrom();
        initToolbar();
        initData();
    }

    private void getFrom(){
        Bundle bundle = getArguments();
        if (bundle != null){
            // from is read only when orderCode is present. A bundle with from but no orderCode
            // leaves both fields null.
            if (bundle.containsKey("orderCode")){
                orderCode = bundle.getString("orderCode");
                from = bundle.getString("from");
            }
        }
    }

    private void initToolbar(){
        // Styles the toolbar with the back icon, a white centre title and a background colour from
        // resources. A tap on the left back area runs back().
        Toolbar tool = BaseMvpActivity.getToolbar(this.activity, mView);
        tool.getBackButton().setImageResource(R.mipmap.icon_back);
        tool.getCenterText().setText("退票详情");
        tool.getCenterText().setTextColor(Color.WHITE);
        tool.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        tool.hideLine();
        tool.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initData(){
        // orderCode is passed as is, including null when the arguments lacked it.
        mDetailPresenter.refundTicketDetail(orderCode);
    }

    @Override
    public void refundTicketDetailResult(RefundTicketDetailModel model) {
        // Views are filled only when the response code equals "9000". Any other code leaves them
        // as inflated and leaves isDZRefresh untouched.
        if (model.getCode().equals("9000")) {
            isDZRefresh = true;
            refundOrderDetail = model.getData().getOrderDetail();
            //订单状态
            dz_refund_detail_info_orderstate.setText(refundOrderDetail.getOrderState());
            dz_refund_detail_info_description.setText(refundOrderDetail.getDesc());
            // Joins the date and weekday strings as date(week). For example, departure date D and
            // weekday W display as "D(W)".
            dz_refund_detail_info_date.setText(refundOrderDetail.getDepartDate()+"("+ refundOrderDetail.getWeek()+")");
            dz_refund_detail_info_cartype.setText(refundOrderDetail.getCarType());
            // Appends the seat-count suffix to the car's seat number; a value of 7 displays as
            // "7座".
            dz_refund_detail_info_seatNumber.setText(refundOrderDetail.getCarSeatNumber()+"座");
            dz_refund_detail_info_time.setText(refundOrderDetail.getDepartTime());
            dz_refund_detail_info_startstation.setText(refundOrderDetail.getBoardStation());
            dz_refund_detail_info_arrivestation.setText(refundOrderDetail.getArriveStation());
            dz_refund_detail_info_adress.setText("乘车地址："+refundOrderDetail.getBoardStationAddress());
            dz_refund_detail_info_ordercode.setText(refundOrderDetail.getOrderCode());
            dz_refund_detail_info_ordertime.setText(refundOrderDetail.getRefundApplyTime());
            dz_refund_detail_info_get_through_time.setText(refundOrderDetail.getRefundHandleTime());

            String isRealName = refundOrderDetail.getIsRealName();
            List<RefundTicketDetailModel.Ticket> pasList = model.getData().getTicketArray();

            // Passenger rows are added only for a non-empty ticket list, which also guards the
            // get(0) call in addPasRealNameDetail.
            if (pasList != null && pasList.size() != 0){
                passengerInfo(isRealName,pasList);

            }

            // Prices are shown as returned with a ¥ prefix, and the service charge gets -¥, so a
            // charge of 5 displays as -¥5. The refund amount is shown without a currency sign.
            dz_refund_detail_info_order_price.setText("¥"+refundOrderDetail.getTotalOrderPrice());
            dz_refunddetail_info_change.setText("-¥"+refundOrderDetail.getRefundServiceCharge());
            activity_refund_detail_info_total_price_amount_tv.setText(refundOrderDetail.getShouldRefundAmount());

        }
    }

    /**
     * 乘车人界面布局
     *
     * @param isRealName
     */
    private void passengerInfo(String isRealName, List<RefundTicketDetailModel.Ticket> pasList) {

        // A blank flag, or any value other than "0" or "1", adds no passenger rows.
        if (StringUtil.isNotBlank(isRealName)) {
            //非实名
            if (isRealName.equals("0")) {
                addPasRealNameDetail(isRealName, pasList);
                //实名
            } else if (isRealName.equals("1")) {
                addPasDetail(isRealName, pasList);
            }
        }
    }
    /**
     * 实名票乘车人界面布局
     *
     * @param isRealName
     * @param pasList
     */
    private void addPasDetail(String isRealName, List<RefundTicketDetailModel.Ticket> pasList) {
        if (pasList != null && pasList.size() > 0) {
            for (int i = 0; i < pasList.size(); i++) {
                RefundTicketDetailModel.Ticket pas = pasList.get(i);
                // The ticket type string picks the badge: the two full-fare names map to type 3
                // and the two discount names to type 2. A ticket with any other type gets no row.
                if ("全价票".equals(pas.getTicketType()) || "全票".equals(pas.getTicketType())) {
                    // 添加乘车人布局
                    activity_refund_detail_info_people_detail_ll.addView(passengerDetail(isRealName, pasList.get(i), 3));
                } else {
                    if ("折价票".equals(pas.getTicketType()) || "半票".equals(pas.getTicketType())) {
                        // 添加乘车人布局
                        activity_refund_detail_info_people_detail_ll.addView(passengerDetail(isRealName, pasList.get(i), 2));
                    }
                }
            }
        }
    }



    /**
     * 非实名票乘车人界面布局
     *
     * @param isRealName
     * @param pasList
     */
    private void addPasRealNameDetail(String isRealName, List<RefundTicketDetailModel.Ticket> pasList) {
        // Collects every ticket's seat number first, because passengerDetail renders all of them
        // inside the single row built here.
        for (int i = 0; i < pasList.size(); i++) {
            String seatNumber = pasList.get(i).getSeatNumber();
            seatList.add(seatNumber);
        }
        // Only the first ticket supplies the name, certificate and phone fields, and type 0 hides
        // the badge.
        RefundTicketDetailModel.Ticket pas = pasList.get(0);
        // 添加乘车人布局
        activity_refund_detail_info_people_detail_ll.addView(passengerDetail(isRealName, pas, 0));

    }

    /**
     * 添加乘车人布局
     *
     * @param ticket
     * @param type
     */
    private View passengerDetail(String isRealName, RefundTicketDetailModel.Ticket ticket, int type) {
        // Inflated with a null parent, so the row is attached and given layout params only when
        // the caller adds it to the container.
        View item = LayoutInflater.from(activity).inflate(R.layout.item_ticket_submit_passenger, null);
        TextView item_ticket_submit_passenger_name = (TextView) item.findViewById(R.id.item_ticket_submit_passenger_name_tv);
        TextView item_ticket_submit_passenger_type_tv = (TextView) item.findViewById(R.id.item_ticket_submit_passenger_type_tv);
        LinearLayout item_ticket_submit_passenger_back_ll = (LinearLayout) item.findViewById(R.id.item_ticket_submit_passenger_back_ll);

        //非实名票
        LinearLayout seatNumberLl = (LinearLayout) item.findViewById(R.id.ll_seatnumber);
        TextView seatNumberTv = (TextView) item.findViewById(R.id.item_ticket_passenger_seatnumber_tv);
        LinearLayout realNameSeatLl = (LinearLayout) item.findViewById(R.id.ll_realname_seat);
        LinearLayout addSeatNumberLl = (LinearLayout) item.findViewById(R.id.ll_add_seatnumber);
        //实名票
        TextView item_ticket_submit_passenger_idname = (TextView) item.findViewById(R.id.item_ticket_submit_passenger_id_tv);
        TextView item_ticket_submit_passenger_idcard = (TextView) item.findViewById(R.id.item_ticket_submit_passenger_id_name_tv);
        TextView item_ticket_submit_passenger_phone = (TextView) item.findViewById(R.id.item_ticket_submit_passenger_phone_tv);
        TextView item_ticket_submit_passenger_checkticket = (TextView) item.findViewById(R.id.item_ticket_submit_passenger_checkticket_tv);
        //填充乘车人信息
        if (ticket != null) {
            item_ticket_submit_passenger_name.setText(ticket.getName());
            // IDTypeUtil turns the certificate type code into its display name.
            item_ticket_submit_passenger_idname.setText(IDTypeUtil.getIDTypeName(ticket.getCertType()));//证件类型
            item_ticket_submit_passenger_idcard.setText(ticket.getCertCode());//证件号码
            item_ticket_submit_passenger_phone.setText(ticket.getPhone());//手机号

        }

        //非实名票须显示座位号
        if (isRealName.equals("0")) {
            // For "0" the multi-seat area is shown and the single seat line hidden. Each seatList
            // entry adds one child view, so seats 3 and 4 give two children.
            realNameSeatLl.setVisibility(View.VISIBLE);
            seatNumberLl.setVisibility(View.GONE);

            if (seatList != null && seatList.size() > 0) {
                for (int i = 0; i < seatList.size(); i++) {
                    addSeatNumberLl.addView(AddseatNumber(seatList.get(i)));
                }

            }

        } else if (isRealName.equals("1")) {//实名票
            // For "1" the single seat line shows this ticket's own seat number.
            seatNumberLl.setVisibility(View.VISIBLE);
            realNameSeatLl.setVisibility(View.GONE);
            seatNumberTv.setText(ticket.getSeatNumber());
        }

        // type selects the badge: 0 hides it with GONE, 1 to 3 show a fixed label, and any other
        // value keeps its space with INVISIBLE and empty text. The callers shown pass only 0, 2
        // and 3.
        switch (type) {
            case 0:
                // 隐藏小喇叭
                item_ticket_submit_passenger_type_tv.setVisibility(View.GONE);
                break;
            // 显示取票人小喇叭
            case 1:
                item_ticket_submit_passenger_type_tv.setText("取票人");
                item_ticket_submit_passenger_type_tv.setVisibility(View.VISIBLE);
                break;
            // 显示半票小喇叭
            case 2:
                item_ticket_submit_passenger_type_tv.setText("半票");
                item_ticket_submit_passenger_type_tv.setVisibility(View.VISIBLE);
                break;
            // 显示全票小喇叭
            case 3:
                item_ticket_submit_passenger_type_tv.setText("全票");
                item_ticket_submit_passenger_type_tv.setVisibility(View.VISIBLE);
                break;
            default:
                item_ticket_submit_passenger_type_tv.setText("");
                item_ticket_submit_passenger_type_tv.setVisibility(View.INVISIBLE);
                break;
        }

        return item;
    }

    /**
     * Builds one seat label view, which passengerDetail adds under ll_add_seatnumber.
     */
    private View AddseatNumber(String seat){

        View seatItem = LayoutInflater.from(activity).inflate(R.layout.item_detail_seatnumber_layout, null);
        TextView item_ticket_passenger_seatnumber_tv = (TextView) seatItem.findViewById(R.id.item_ticket_submit_passenger_seatnumber_tv);
        item_ticket_passenger_seatnumber_tv.setText(seat);
        return seatItem;
    }

    /**
     * 返回事件处理
     */
    @Override
    public boolean onBackPressed() {
        // 隐藏软件盘
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // 需要返回
        if (isNeed) {
            // When the inherited isNeed flag is set, back is handled here and true marks the press
            // as consumed. Otherwise the base class decides.
            back();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * 返回事件
     */
    @Override
    public void back() {

        // Opens OrderActivity with remove=true in every case; only the other extras depend on
        // where the screen was opened from.
        Intent intent = new Intent(activity, OrderActivity.class);
        // from has to be set when back runs, since equals is called on it directly.
        if (from.equals("order_list")){
            intent.putExtra("dz_order_list", true);
        }else {
            // From "order_refund_detail" a sticky EventBus event is also posted, so subscribers
            // that register later still receive it. Any other from value adds only the remove
            // extra.
            if (from.equals("order_refund_detail")){
                intent.putExtra("dz_order_list", true);
                EventBus.getDefault().postSticky("dz_order_refund_detail_info");
            }
        }
        intent.putExtra("remove",true);
        startActivity(intent);

    }
}
