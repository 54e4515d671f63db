/*
 * Request bean for an order list query, holding order number, travel date and status filters plus
 * int paging.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class OrderListBean extends BaseBean<OrderListBean> {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 出行日期
     */
    private String queryDate;

    /**
     * 订单状态
     */
    private String orderStatus;

    /**
     * 页码
     */
    private int page;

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

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The field is named page here, not currPage as in the dz beans, so code filling both kinds
     * must use the right setter.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
