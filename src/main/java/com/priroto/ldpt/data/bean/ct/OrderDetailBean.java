/*
 * Carries four strings about one order: its number, travel date, status and refund serial number.
 * Each has a getter and a setter.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class OrderDetailBean extends BaseBean<OrderDetailBean> {
    /**
     * 	订单号
     */
    private String orderNo;


    /**
     * 	出行日期
     */
    private String queryDate;


    /**
     * 	订单状态
     */
    private String orderStatus;


    /**
     * 	退款流水号
     */
    private String refundSerialNumber;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getQueryDate() {
        return queryDate;
    }

    /**
     * The date is kept as text, and no format is parsed or enforced.
     */
    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * The status is a raw string rather than an enum, so any value is accepted.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefundSerialNumber() {
        return refundSerialNumber;
    }

    public void setRefundSerialNumber(String refundSerialNumber) {
        this.refundSerialNumber = refundSerialNumber;
    }
}
