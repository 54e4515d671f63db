/*
 * Request bean for confirming payment, holding order code, amount and pay type as Strings in the
 * order PayContract.confirmOrderPaid takes them. The amount is text formatted by the caller.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class ConfirmOrderPaidBean extends BaseBean<ConfirmOrderPaidBean> {

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 订单金额
     */
    private String orderAmount;

    /**
     * 支付类型
     */
    private String payType;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
