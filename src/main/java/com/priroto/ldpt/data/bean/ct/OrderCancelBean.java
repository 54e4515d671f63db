/*
 * Request bean for cancelling a long-distance order, carrying the order number and a free-text
 * remark; the setters store values without checks.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class OrderCancelBean extends BaseBean<OrderCancelBean> {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 备注
     */
    private String remark;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
