/*
 * Holds two strings, payRequestParam and payWay, each null until set and returned unchanged by its
 * getter. Nothing links or checks the two values.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

public class CTPrePayModel extends BaseModel<CTPrePayModel>{

    private String payRequestParam;
    private String payWay;

    public String getPayRequestParam() {
        return payRequestParam;
    }

    public void setPayRequestParam(String payRequestParam) {
        this.payRequestParam = payRequestParam;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
