/*
 * Collects a bank card number for the order passed in the fragment arguments, checks it, and asks
 * the matching presenter to start payment. The server reply supplies the transaction number that
 * launches the UPPayAssistEx payment plugin. Arguments are read once, when the view is first
 * created, into orderNo, TotalOrderPrice and type. type decides which presenter is called on
 * submit and which extras back() puts on the OrderActivity intent. Both presenters answer through
 * prePayResult or OrderPayResult, and both of those end in getTn, so the two flows finish the same
 * way.
 */
package com.priroto.ldpt.fragment.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.PayContract;
import com.priroto.ldpt.data.model.ct.CTPrePayModel;
import com.priroto.ldpt.data.model.dz.DZOrderPayModel;
import com.priroto.ldpt.presenter.PayPresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;
import com.unionpay.UPPayAssistEx;

public class InputCardNumberFragment extends BaseMvpFragment implements PayContract.prePayView, PayContract.OrderPayView {

    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.et_input_card_number)
    EditText et_input_card_number;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.btn_next)
    Button btn_next;


    // 银联控件 startPay 的返回值
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;
    public static final int PLUGIN_VALID = 0;

    /**
     * Cached layout, so later onCreateView calls reuse it instead of inflating, binding and
     * registering presenters again.
     */
    private View mView;
    private String orderNo;
    private String TotalOrderPrice;
    /**
     * Both presenters come from the same PayPresenter.getPresenter() object. This fragment is
     * registered as its pre-pay view for one and as its order-pay view for the other, and type
     * picks which one is used.
     */
    private PayContract.Presenter mCTPayPresenter;
    private PayContract.Presenter mDZPayPresenter;
    private Activity activity;
    /**
     * Only "ct_order_detail" and "dz_order_detail" lead to a payment call. Any other non-blank
     * value still reaches back(), but there it adds only the "remove" extra.
     */
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_input_card_number, container, false);
            ButterKnife.bind(InputCardNumberFragment.this, mView);
            // Kept because the toolbar, the install dialog, the plugin calls and back() all need
            // the host activity.
            activity = getActivity();
            mCTPayPresenter = PayPresenter.getPresenter().setprePay(InputCardNumberFragment.this);
            mDZPayPresenter = PayPresenter.getPresenter().setOrderPay(InputCardNumberFragment.this);
            // Must run after ButterKnife.bind, because getFrom writes straight into the bound
            // TextViews.
            initView();
        }
        return mView;
    }
    private void initView() {
        getFrom();
        initToolbar();
    }
    /**
     * Each key is optional. A missing key leaves its field null and its TextView unchanged.
     */
    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (!bundle.containsKey("orderNo")) {
            } else {
                orderNo = bundle.getString("orderNo");
                tv_orderNo.setText(setOrderNo(orderNo));
            }

            if (!bundle.containsKey("TotalOrderPrice")) {
            } else {
                TotalOrderPrice = bundle.getString("TotalOrderPrice");
                tv_orderAmount.setText(setTotalOrderPrice(TotalOrderPrice));
            }

            if(!bundle.containsKey("type")){
            }else{
                type = bundle.getString("type");
            }
        }
    }
    /**
     * Adds the label in front, so "123" is shown as "订单编号：123".
     */
    private String setOrderNo(String orderNo){
        return new StringBuffer().append("订单编号：").append(orderNo).toString();
    }
    /**
     * Adds the ¥ sign in front without reformatting the number, so "25.5" is shown as "¥25.5".
     */
    private String setTotalOrderPrice(String TotalOrderPrice){
        return new StringBuffer().append("¥").append(TotalOrderPrice).toString();
    }
    private void initToolbar() {
        Toolbar mToolbar = BaseMvpActivity.getToolbar(activity, mView);
        mToolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        mToolbar.getCenterText().setText("银联支付");
        mToolbar.getCenterText().setTextColor(Color.WHITE);
        mToolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        mToolbar.hideLine();
        // The toolbar back area routes to back(), the same navigation onBackPressed can use.
        mToolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }
    /**
     * A blank card number is ignored without a message. A non-blank number that fails
     * Util.checkBankCard shows an alert. A valid number is sent to the presenter chosen by type,
     * and with a blank or unmatched type it does nothing.
     */
    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        String creditCardNo = et_input_card_number.getText().toString();
        switch (view.getId()) {
            case R.id.btn_next:
                if (StringUtil.isNotBlank(creditCardNo)) {
                    if(Util.checkBankCard(creditCardNo)){
                        if(StringUtil.isNotBlank(type)){
                            if(type.equals("ct_order_detail")){
                                // The two presenters take their arguments in different orders.
                                // Here orderNo is fourth and the card number fifth, while OrderPay
                                // below takes orderNo first and the card number last.
                                mCTPayPresenter.prePay("03", "01", "", orderNo, creditCardNo, "00");
                            }
                            else if(type.equals("dz_order_detail")){
                                mDZPayPresenter.OrderPay(orderNo,"","03","01","00",creditCardNo);
                            }
                        }
                    }else{
                        BaseMvpActivity.showAlertDialog("请输入正确的银行卡号");
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Only code "9000" continues. Its payRequestParam is trimmed of surrounding whitespace before
     * being used as the plugin's tn. Any other code is dropped without telling the user.
     */
    @Override
    public void prePayResult(CTPrePayModel ctPrePayModel) {
        switch (ctPrePayModel.getCode()) {
            case "9000":
                String tn = ctPrePayModel.getData().getPayRequestParam().trim();
                getTn(tn);
                break;
            default:
                break;
        };
    }

    /**
     * Same handling as prePayResult, for the other order type.
     */
    @Override
    public void OrderPayResult(DZOrderPayModel dzOrderPayModel) {
        switch (dzOrderPayModel.getCode()) {
            case "9000":
                String tn = dzOrderPayModel.getData().getPayRequestParam().trim();
                getTn(tn);
                break;
            default:
                break;
        };
    }

    /**
     * If checkWalletInstalled passes, the return code of startPay is checked. PLUGIN_NEED_UPGRADE
     * (2) or PLUGIN_NOT_INSTALLED (-1) opens a dialog offering to install the plugin, while 0 or
     * any other code shows nothing. If the check fails, startPay is called once and its result is
     * not examined.
     */
    private void getTn(String tn){
        //根据实际传入的受理订单号tn调起控件
        //tn为受理流水号必须丛后台获取
        if (UPPayAssistEx.checkWalletInstalled(activity)) {
            int unionPayPlantCode = UPPayAssistEx.startPay(activity, null, null, tn, Protocol.yinLian_type);
            if (unionPayPlantCode == PLUGIN_NEED_UPGRADE || unionPayPlantCode == PLUGIN_NOT_INSTALLED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
                // Tapping this button, labelled "确定", calls installUPPayPlugin with the host
                // activity and then closes the dialog.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UPPayAssistEx.installUPPayPlugin(activity);
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else {
            UPPayAssistEx.startPay(activity, null, null, tn, Protocol.yinLian_type);
        }
    }

    /**
     * Hides the keyboard of BaseMvpActivity.myActivity first. When isNeed is set, back() handles
     * the navigation and true is returned; otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);

        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }
    /**
     * Does nothing when type is blank. Otherwise it starts OrderActivity with "remove" set plus
     * the extras for the type, and it does not finish the current activity.
     */
    @Override
    public void back() {
        if(StringUtil.isNotBlank(type)){
            Intent intent = new Intent(activity, OrderActivity.class);
            if(type.equals("ct_order_detail")){
                intent.putExtra("ct_type", "buy_ticket");
                intent.putExtra("ct_order_detail",true);
            }else if(type.equals("dz_order_detail")){
                intent.putExtra("dz_type", "buy_ticket");
                intent.putExtra("dz_order_detail",true);
            }
            intent.putExtra("remove",true);
            startActivity(intent);
        }
    }
}
