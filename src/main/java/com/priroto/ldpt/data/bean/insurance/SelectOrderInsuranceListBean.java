/*
 * Holds the filters and paging for an insurance list query: order number and date as strings, page
 * number and page size as ints. There are no getters.
 */
package com.priroto.ldpt.data.bean.insurance;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectOrderInsuranceListBean extends BaseBean<SelectOrderInsuranceListBean> {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 查询日期
     */
    private String queryDate;

    /**
     * 当前页
     */
    private int currPage;

    /**
     * 每页条数
     */
    private int pageSize;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    /**
     * Neither int is range-checked here, and both stay 0 when never set.
     */
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
