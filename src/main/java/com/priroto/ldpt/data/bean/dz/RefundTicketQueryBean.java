/*
 * Request bean for the refund query, carrying only the order code to check.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class RefundTicketQueryBean extends BaseBean<RefundTicketQueryBean> {

    /**
     * 订单编号
     */
    private String orderCode;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
