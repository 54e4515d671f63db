/*
 * Request bean for one custom-bus order's detail, carrying only the order code.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class OrderDetailBean extends BaseBean<OrderDetailBean> {

    /**
     * 订单编号
     */
    private String orderCode;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
