/*
 * Holds a business type, an order amount and a schedule id, all as strings with plain accessors.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectIntegralPreferentialBean extends BaseBean<SelectIntegralPreferentialBean> {
    private String businessType;
    /**
     * The amount is a string, like in SelectCouponPreferentialBean, so no numeric parsing or
     * rounding happens here.
     */
    private String orderAmount;
    private String scheduleId;//班次ID

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
