/*
 * Holds the insurance-info reply: code, msg, sign and success, plus data as a list of
 * InsuranceInfo entries, each describing one product. It extends nothing and does no checking.
 * Every value, prices included, stays a String as set.
 */
package com.priroto.ldpt.data.model.Insurance;

import java.util.List;

/**
 * @Description 请求保险信息
 */
public class InsuranceInfoModel {


    /**
     * code :
     * data : 保险信息列表
     * msg : 操作成功
     * sign : 签名
     */

    private String code;
    private String msg;
    private String sign;
    /**
     * A List, unlike the String data in CancelOrderInsuranceModel. It is null until set, so check
     * it before iterating.
     */
    private List<InsuranceInfo> data;
    /**
     * Public, and also reachable through isSuccess and setSuccess, so code may write it directly.
     * It defaults to false.
     */
    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<InsuranceInfo> getData() {
        return data;
    }

    public void setData(List<InsuranceInfo> data) {
        this.data = data;
    }

    /**
     * One insurance offer. All eight fields are Strings, including needInsurance and the prices.
     */
    public static class InsuranceInfo {
        /**
         * needInsurance : 想
         * insuranceSupplierId :
         * insuranceSupplierName :
         * insuranceProductName :
         * insuranceProductId : 37
         * insurancePrice : 3
         * insuranceTotalPrice : 9
         * insuranceDetail :
         */

        private String needInsurance;
        private String insuranceSupplierId;
        private String insuranceSupplierName;
        private String insuranceProductName;
        private String insuranceProductId;
        /**
         * Prices are Strings here, not doubles as in the order models, so arithmetic needs parsing
         * first. For example, Double.parseDouble("3") gives 3.0, while null or non-numeric text
         * throws.
         */
        private String insurancePrice;
        /**
         * Stored apart from insurancePrice; nothing here checks that it matches the price times a
         * ticket count.
         */
        private String insuranceTotalPrice;
        private String insuranceDetail;

        /**
         * needInsurance is free text. No code here turns it into a boolean, so callers decide what
         * counts as yes.
         */
        public String getNeedInsurance() {
            return needInsurance;
        }

        public void setNeedInsurance(String needInsurance) {
            this.needInsurance = needInsurance;
        }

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

        public String getInsuranceTotalPrice() {
            return insuranceTotalPrice;
        }

        public void setInsuranceTotalPrice(String insuranceTotalPrice) {
            this.insuranceTotalPrice = insuranceTotalPrice;
        }

        /**
         * Detail text returned as set; no formatting or parsing is done here.
         */
        public String getInsuranceDetail() {
            return insuranceDetail;
        }

        public void setInsuranceDetail(String insuranceDetail) {
            this.insuranceDetail = insuranceDetail;
        }
    }
}
