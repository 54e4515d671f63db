/*
 * Request bean for refunding a ticket order: order number, service charge, remark, an insurance
 * refund flag and a refund type, all Strings.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class OrderRefundBean extends BaseBean<OrderRefundBean> {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 退票手续费
     */
    private String refundServiceCharge;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否退保险
     */
    private String isRefundInsurance;

    /**
     * 退票类型
     */
    private String refundType;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The charge is a String, so its number format is set by the caller.
     */
    public void setRefundServiceCharge(String refundServiceCharge) {
        this.refundServiceCharge = refundServiceCharge;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stored as a String rather than a boolean; no allowed values are fixed here.
     */
    public void setIsRefundInsurance(String isRefundInsurance) {
        this.isRefundInsurance = isRefundInsurance;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}
