/*
 * Carries the two ids sent when asking for one insurance product's details, the product id and its
 * supplier id, as plain Strings with no validation. Either id stays null until its setter is
 * called.
 */
package com.priroto.ldpt.data.bean.insurance;

import com.priroto.ldpt.data.base.BaseBean;

/**
 * @Description 请求保险产品详情需要的参数
 */
public class InsuranceProductDetailBean extends BaseBean<InsuranceProductDetailBean> {

    /**
     *insuranceProductId : 保险产品id
     *insuranceSupplierId : 保险供应商id
     */

    private String insuranceProductId;
    private String insuranceSupplierId;

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public String getInsuranceSupplierId() {
        return insuranceSupplierId;
    }

    public void setInsuranceSupplierId(String insuranceSupplierId) {
        this.insuranceSupplierId = insuranceSupplierId;
    }
}
