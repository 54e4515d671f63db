/*
 * Holds the query for coupon discounts: two int paging fields and three strings for target object
 * ids, business type and order amount. The ints start at 0 and the strings at null until set.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectCouponPreferentialBean extends BaseBean<SelectCouponPreferentialBean> {
    /**
     * No range is checked, so a zero or negative page or page size passes through as given.
     */
    private int currPage;
    private int pageSize;
    /**
     * A single String, so several ids must already be joined into one value by the caller.
     */
    private String useCouponObjectIdList;
    private String businessType;
    /**
     * The amount is text, so it keeps whatever decimal form the caller gives, and no arithmetic is
     * done here.
     */
    private String orderAmount;


    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getUseCouponObjectIdList() {
        return useCouponObjectIdList;
    }

    public void setUseCouponObjectIdList(String useCouponObjectIdList) {
        this.useCouponObjectIdList = useCouponObjectIdList;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
