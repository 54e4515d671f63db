/*
 * Request bean for paying a custom-bus order; its six String fields follow the parameter order of
 * PayContract.OrderPay, not that of prePay.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class DZOrderPayBean extends BaseBean<DZOrderPayBean> {

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * openId
     */
    private String openId;

    /**
     * 支付类型
     */
    private String payType;

    /**
     * 支付方式
     */
    private String payWay;

    /**
     * 下单渠道
     */
    private String orderWay;

    /**
     * 银行卡号
     */
    private String accNo;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setOrderWay(String orderWay) {
        this.orderWay = orderWay;
    }

    /**
     * accNo is last both in this bean and in OrderPay but fifth in prePay, so values taken from a
     * prePay call must be rearranged.
     */
    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }
}
