/*
 * Pairs the order to be changed with the new travel date to search on. Both are strings with plain
 * accessors.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class ReviseScheduleSearchBean extends BaseBean<ReviseScheduleSearchBean> {

    /**
     * 原订单号
     */
    private String originalOrderCode;

    /**
     * 	改签出行日期
     */
    private String departDate;

    public String getOriginalOrderCode() {
        return originalOrderCode;
    }

    public void setOriginalOrderCode(String originalOrderCode) {
        this.originalOrderCode = originalOrderCode;
    }

    /**
     * Kept as text, and no date format is checked here.
     */
    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }
}
