/*
 * Request bean that identifies one electronic ticket by its order code and ticket number; the
 * setters store the values unchecked.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectElectronicTicketDetailBean extends BaseBean<SelectElectronicTicketDetailBean> {

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 车票号
     */
    private String ticketNo;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
