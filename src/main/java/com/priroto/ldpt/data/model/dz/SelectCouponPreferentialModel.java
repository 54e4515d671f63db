/*
 * Holds a list of coupons to choose from, along with two totals. Both totals and every coupon
 * value are Strings, and each coupon carries an id, a name, a use state, a type code and its text,
 * an amount, two descriptions and an activity date range. Accessors store and return values
 * unchanged: lists are kept by reference, and unset fields stay null.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class SelectCouponPreferentialModel extends BaseModel<SelectCouponPreferentialModel> {

    /**
     * couponTotal and useCouponTotal are separate strings; neither is derived from the size of
     * couponList, so they can differ from it.
     */
    private String couponTotal;

    public String getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(String couponTotal) {
        this.couponTotal = couponTotal;
    }

    private String useCouponTotal;

    public String getUseCouponTotal() {
        return useCouponTotal;
    }

    public void setUseCouponTotal(String useCouponTotal) {
        this.useCouponTotal = useCouponTotal;
    }

    /**
     * The setter keeps the caller's list reference; the list may be null or empty, and callers
     * iterating it must check for null first.
     */
    private List<coupon> couponList;

    public List<coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<coupon> couponList) {
        this.couponList = couponList;
    }


    /**
     * The lowercase class name coupon is used as is in couponList's type, so renaming it means
     * updating both the class and that field's type.
     */
    public static class coupon {

        private String couponId;
        private String couponName;
        /**
         * couponUseState and couponTypeCode are codes kept as text; couponTypeText sits beside
         * couponTypeCode but is not derived from it.
         */
        private String couponUseState;
        private String couponTypeCode;
        private String couponTypeText;
        /**
         * couponAmount is a string, so summing or comparing amounts needs parsing and a null
         * check.
         */
        private String couponAmount;
        private String useBusinessText;
        private String orderUseConditionDesc;
        /**
         * The activity dates are text; nothing checks that the start comes before the end.
         */
        private String activityStartDate;
        private String activityEndDate;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponUseState() {
            return couponUseState;
        }

        public void setCouponUseState(String couponUseState) {
            this.couponUseState = couponUseState;
        }

        public String getCouponTypeCode() {
            return couponTypeCode;
        }

        public void setCouponTypeCode(String couponTypeCode) {
            this.couponTypeCode = couponTypeCode;
        }

        public String getCouponTypeText() {
            return couponTypeText;
        }

        public void setCouponTypeText(String couponTypeText) {
            this.couponTypeText = couponTypeText;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getUseBusinessText() {
            return useBusinessText;
        }

        public void setUseBusinessText(String useBusinessText) {
            this.useBusinessText = useBusinessText;
        }

        public String getOrderUseConditionDesc() {
            return orderUseConditionDesc;
        }

        public void setOrderUseConditionDesc(String orderUseConditionDesc) {
            this.orderUseConditionDesc = orderUseConditionDesc;
        }

        public String getActivityStartDate() {
            return activityStartDate;
        }

        public void setActivityStartDate(String activityStartDate) {
            this.activityStartDate = activityStartDate;
        }

        public String getActivityEndDate() {
            return activityEndDate;
        }

        public void setActivityEndDate(String activityEndDate) {
            this.activityEndDate = activityEndDate;
        }
    }
}
