/*
 * Holds the one value the order call returns, the order code, through a getter only.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 定制巴士下单的返回值
 */
public class AddOrderModel extends BaseModel<AddOrderModel> {

    /**
     * 订单编号
     */
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }
}
