/*
 * Holds an order code and a refund type as two strings with plain accessors. Neither value is
 * checked, so the getters return whatever was last set, or null.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class CTRefundTicketQueryBean extends BaseBean<CTRefundTicketQueryBean> {

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 退票类型
     */
    private String refundType;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}
