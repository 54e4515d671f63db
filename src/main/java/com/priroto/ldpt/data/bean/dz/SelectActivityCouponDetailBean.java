/*
 * Holds a single string, the activity coupon id, with a plain getter and setter.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectActivityCouponDetailBean extends BaseBean<SelectActivityCouponDetailBean> {


    /**
     * 活动资产主键id
     */

    private String activityCouponId;

    public String getActivityCouponId() {
        return activityCouponId;
    }

    public void setActivityCouponId(String activityCouponId) {
        this.activityCouponId = activityCouponId;
    }
}
