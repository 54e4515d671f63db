/*
 * Holds the inputs for creating a coupon: the activity coupon id, the claiming user's phone, and
 * the line coupons to be consumed. All three are strings with plain accessors.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class GenerateCouponReqBean extends BaseBean<GenerateCouponReqBean> {
    /**
     *
     * 	活动券码
     */
    private String activityCouponId;

    public String getActivityCouponId() {
        return activityCouponId;
    }

    public void setActivityCouponId(String activityCouponId) {
        this.activityCouponId = activityCouponId;
    }

    /**
     * 	领券用户手机号
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 	消耗的线路券券码列表(优惠券id,并用“,”分隔)
     */
    private String couponIdList;

    /**
     * One comma-separated string rather than a list. For example, ids a and b are stored as "a,b",
     * and splitting or joining is left to the caller.
     */
    public String getCouponIdList() {
        return couponIdList;
    }

    public void setCouponIdList(String couponIdList) {
        this.couponIdList = couponIdList;
    }
}
