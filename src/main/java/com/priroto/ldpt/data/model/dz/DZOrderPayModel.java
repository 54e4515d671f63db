/*
 * A single read-only string from the payment response, with a getter and no setter.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 定制巴士订单支付的返回值
 */
public class DZOrderPayModel extends BaseModel<DZOrderPayModel> {

    /**
     * 支付请求参数(银联 tn)
     */
    private String payRequestParam;

    public String getPayRequestParam() {
        return payRequestParam;
    }
}
