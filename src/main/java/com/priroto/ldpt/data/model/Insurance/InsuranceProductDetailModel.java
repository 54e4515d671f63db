/*
 * Holds the reply for one insurance product's details. It takes whatever it inherits from
 * BaseModel and adds eight String fields for supplier, product, prices, detail text and insured
 * amount. Every accessor only reads or writes its field, and unset fields are null.
 */
package com.priroto.ldpt.data.model.Insurance;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * @Description 请求保险产品详情的返回值
 */
public class InsuranceProductDetailModel extends BaseModel<InsuranceProductDetailModel> {

    /**
     * insuranceSupplierId : 保险供应商id
     * insuranceSupplierName : 保险供应商名
     * insuranceProductName : 保险产品名称
     * insuranceProductId : 保险产品id
     * insurancePrice : 保险单价
     * insuranceTotalPrice : 保险总价
     * insuranceDetail : 保险详情
     * insuredAmount : 保险金额
     */

    private String insuranceSupplierId;
    private String insuranceSupplierName;
    private String insuranceProductName;
    private String insuranceProductId;
    /**
     * Prices are kept as Strings here, while SelectOrderInsuranceDetailModel uses double for the
     * same names. Copying between them needs Double.parseDouble or String.valueOf.
     */
    private String insurancePrice;
    private String insuranceTotalPrice;
    private String insuranceDetail;
    /**
     * Also a String, while InsuredInfo keeps insuredAmount as a double.
     */
    private String insuredAmount;

    public String getInsuranceSupplierId() {
        return insuranceSupplierId;
    }

    public void setInsuranceSupplierId(String insuranceSupplierId) {
        this.insuranceSupplierId = insuranceSupplierId;
    }

    public String getInsuranceSupplierName() {
        return insuranceSupplierName;
    }

    public void setInsuranceSupplierName(String insuranceSupplierName) {
        this.insuranceSupplierName = insuranceSupplierName;
    }

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    public void setInsuranceProductName(String insuranceProductName) {
        this.insuranceProductName = insuranceProductName;
    }

    /**
     * Product id String, the same type InsuranceProductDetailBean sends, so it can be passed back
     * without conversion.
     */
    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    /**
     * Returned as stored; nothing here computes it from insurancePrice.
     */
    public String getInsuranceTotalPrice() {
        return insuranceTotalPrice;
    }

    public void setInsuranceTotalPrice(String insuranceTotalPrice) {
        this.insuranceTotalPrice = insuranceTotalPrice;
    }

    /**
     * Detail text as set, null if unset; nothing here trims or formats it.
     */
    public String getInsuranceDetail() {
        return insuranceDetail;
    }

    public void setInsuranceDetail(String insuranceDetail) {
        this.insuranceDetail = insuranceDetail;
    }

    public String getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(String insuredAmount) {
        this.insuredAmount = insuredAmount;
    }
}
