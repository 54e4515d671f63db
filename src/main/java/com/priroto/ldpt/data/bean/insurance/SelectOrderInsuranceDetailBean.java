/*
 * Holds the order number and policy number that pick out one insurance record to fetch in detail.
 * Both are set-only strings with no getters.
 */
package com.priroto.ldpt.data.bean.insurance;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectOrderInsuranceDetailBean extends BaseBean<SelectOrderInsuranceDetailBean> {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 保单号
     */
    private String policyNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }
}
