/*
 * Declares the payment contract for pre-payment, pay-channel lookup, custom-bus payment and paid
 * confirmation, with a view callback, a Presenter setter and request, and a Service body builder
 * for each. Pre-payment reports a model from the ct package; the other three use dz models.
 */
package com.priroto.ldpt.contract;

import com.priroto.ldpt.data.model.ct.CTPrePayModel;
import com.priroto.ldpt.data.model.dz.ConfirmOrderPaidModel;
import com.priroto.ldpt.data.model.dz.DZOrderPayModel;
import com.priroto.ldpt.data.model.dz.SelectPayChannelModel;

import okhttp3.RequestBody;

/**
 * 支付 契约类
 * 注意 prePay 和 OrderPay 的六个参数顺序不同
 */
public class PayContract {

    //长途客票预支付
    public interface prePayView {
        void prePayResult(CTPrePayModel ctPrePayModel);
    }

    //支付渠道
    public interface selectPayChannelView {
        void selectPayChannelResult(SelectPayChannelModel selectPayChannelModel);
    }

    //定制巴士支付
    public interface OrderPayView {
        void OrderPayResult(DZOrderPayModel dzOrderPayModel);
    }

    //确认已支付
    public interface confirmOrderPaidView {
        void confirmOrderPaidResult(ConfirmOrderPaidModel confirmOrderPaidModel);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        Presenter setprePay(prePayView prePayView);
        Presenter setselectPayChannel(selectPayChannelView selectPayChannelView);
        Presenter setOrderPay(OrderPayView orderPayView);
        Presenter setconfirmOrderPaid(confirmOrderPaidView confirmOrderPaidView);

        /**
         * The order here is payType, payWay, openId, orderCode, accNo, orderWay. Passing arguments
         * in OrderPay's order instead puts orderCode into payType, and since all six are Strings
         * the compiler will not catch it.
         */
        void prePay(String payType, String payWay, String openId, String orderCode, String accNo, String orderWay);
        void selectPayChannel(String queryType);
        /**
         * This order (orderCode, openId, payType, payWay, orderWay, accNo) matches the field order
         * of DZOrderPayBean.
         */
        void OrderPay(String orderCode, String openId, String payType, String payWay, String orderWay, String accNo);
        void confirmOrderPaid(String orderCode, String orderAmount, String payType);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        RequestBody prePayParas(String payType, String payWay, String openId, String orderCode, String accNo, String orderWay);
        RequestBody selectPayChannelParas(String queryType);
        RequestBody OrderPayParas(String orderCode, String openId, String payType, String payWay, String orderWay, String accNo);
        RequestBody confirmOrderPaidParas(String orderCode, String orderAmount, String payType);
    }
}
