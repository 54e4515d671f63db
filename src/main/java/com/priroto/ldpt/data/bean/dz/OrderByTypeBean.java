/*
 * Request bean for the order list by type: an orderType String plus int currPage and pageSize,
 * matching the parameters of DZOrderContract.selectOrderByType.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class OrderByTypeBean extends BaseBean<OrderByTypeBean> {

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 当前页
     */
    private int currPage;

    /**
     * 每页条数
     */
    private int pageSize;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
