/*
 * Holds one response of an insurance-order list query. A status envelope of code, message, sign
 * and success flag wraps a list of OrderInsurance entries, and each entry carries its own list of
 * insuredInfo entries for the covered people. All three types are plain field holders: setters
 * store values as given and getters return them unchanged, with no checks, copying or derived
 * values. The nesting from response to orders to insured people is the only structure. Unset
 * fields keep Java defaults: null for strings and lists, 0 for ints, and false for success.
 */
package com.priroto.ldpt.data.model.Insurance;

import java.util.List;

/**
 * Top-level envelope; its state is reached only through the get/set/is accessor pairs below, which
 * follow the JavaBeans naming pattern that bean-style mappers match by field name.
 */
public class SelectOrderInsuranceListModel {

    private String code;
    private String msg;
    /**
     * Carried as an opaque string; nothing here computes it or checks it against the other fields.
     */
    private String sign;
    /**
     * Independent of code: setting one never changes the other, so a caller that branches on the
     * outcome has to choose which of the two it reads.
     */
    private boolean success;
    /**
     * Null until set; an empty list and a null list are distinct states, and getData returns
     * whichever one was stored.
     */
    private List<OrderInsurance> data;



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

    /**
     * Named isSuccess rather than getSuccess, following the JavaBeans accessor form for a
     * primitive boolean.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<OrderInsurance> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getData.
     */
    public void setData(List<OrderInsurance> data) {
        this.data = data;
    }

    /**
     * One insured order: route, schedule and order identity as strings, integer price fields, and
     * the list of people covered. Static, so it can be created without an enclosing response
     * instance.
     */
    public static class OrderInsurance {

        private String arriveStationAddress;
        private String arriveStationName;
        private String boardStationAddress;
        private String boardStationName;
        private String departDate;
        private String departTime;
        /**
         * Prices here are int, so a fractional amount cannot be held; the unit is not fixed by
         * this code, and nothing relates insurancePrice to insuranceTotalPrice or
         * ticketTotalPrice.
         */
        private int insurancePrice;
        private String insuranceSupplierName;
        private int insuranceTotalPrice;
        private String orderNo;
        private String orderStatus;
        private String schedulingCode;
        /**
         * The field and its element type share the name insuredInfo; Java keeps field and type
         * names in separate namespaces, so List<insuredInfo> here still names the nested class
         * below.
         */
        private List<insuredInfo> insuredInfo;
        /**
         * Also present on each insuredInfo entry; the two copies are separate fields and nothing
         * keeps them in step.
         */
        private String insuranceProductName;
        private String insuranceProductId;
        private String insuranceSupplierId;
        private String orderDate;
        /**
         * A string, not a number, so a count must be parsed by the caller; null or empty text is
         * passed through untouched.
         */
        private String ticketNum;
        private int ticketTotalPrice;


        public String getArriveStationAddress() {
            return arriveStationAddress;
        }

        public void setArriveStationAddress(String arriveStationAddress) {
            this.arriveStationAddress = arriveStationAddress;
        }

        public String getArriveStationName() {
            return arriveStationName;
        }

        public void setArriveStationName(String arriveStationName) {
            this.arriveStationName = arriveStationName;
        }

        public String getBoardStationAddress() {
            return boardStationAddress;
        }

        public void setBoardStationAddress(String boardStationAddress) {
            this.boardStationAddress = boardStationAddress;
        }

        public String getBoardStationName() {
            return boardStationName;
        }

        public void setBoardStationName(String boardStationName) {
            this.boardStationName = boardStationName;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public int getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(int insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getInsuranceSupplierName() {
            return insuranceSupplierName;
        }

        public void setInsuranceSupplierName(String insuranceSupplierName) {
            this.insuranceSupplierName = insuranceSupplierName;
        }

        public int getInsuranceTotalPrice() {
            return insuranceTotalPrice;
        }

        public void setInsuranceTotalPrice(int insuranceTotalPrice) {
            this.insuranceTotalPrice = insuranceTotalPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getSchedulingCode() {
            return schedulingCode;
        }

        public void setSchedulingCode(String schedulingCode) {
            this.schedulingCode = schedulingCode;
        }

        /**
         * The fully qualified type names the same nested class that the field uses; the returned
         * list is the stored reference itself, possibly null.
         */
        public List<com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceListModel.insuredInfo> getInsuredInfo() {
            return insuredInfo;
        }

        public void setInsuredInfo(List<com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceListModel.insuredInfo> insuredInfo) {
            this.insuredInfo = insuredInfo;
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

        public String getInsuranceSupplierId() {
            return insuranceSupplierId;
        }

        public void setInsuranceSupplierId(String insuranceSupplierId) {
            this.insuranceSupplierId = insuranceSupplierId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(String ticketNum) {
            this.ticketNum = ticketNum;
        }

        public int getTicketTotalPrice() {
            return ticketTotalPrice;
        }

        public void setTicketTotalPrice(int ticketTotalPrice) {
            this.ticketTotalPrice = ticketTotalPrice;
        }
    }

    /**
     * One covered person under an order: applicant and insured identity, policy number and start
     * date, and a state code with its description. Static nested, so instances need no outer
     * response object.
     */
    public static class insuredInfo{

        private String applicantCardNumber;
        private String applicantCardType;
        private String applicantName;
        private String insuranceProductName;
        /**
         * insuredAmount is a String while policyAmount is an int; the two are stored
         * independently, so a caller comparing them must convert one side first.
         */
        private String insuredAmount;
        private String insuredCardNumber;
        private String insuredCardType;
        private String insuredName;
        private String policyBeginDate;
        private String policyNo;
        private int policyAmount;
        private String passengerPhone;
        /**
         * insuranceState and insuranceStateDesc are set separately; no code derives the
         * description from the state, so they can disagree if only one is updated.
         */
        private String insuranceState;
        private String insuranceStateDesc;



        public String getInsuredName() {
            return insuredName;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }


        public String getApplicantName() {
            return applicantName;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public String getInsuredCardType() {
            return insuredCardType;
        }

        public void setInsuredCardType(String insuredCardType) {
            this.insuredCardType = insuredCardType;
        }

        public String getInsuredCardNumber() {
            return insuredCardNumber;
        }

        public void setInsuredCardNumber(String insuredCardNumber) {
            this.insuredCardNumber = insuredCardNumber;
        }

        public String getApplicantCardType() {
            return applicantCardType;
        }

        public void setApplicantCardType(String applicantCardType) {
            this.applicantCardType = applicantCardType;
        }

        public String getApplicantCardNumber() {
            return applicantCardNumber;
        }

        public void setApplicantCardNumber(String applicantCardNumber) {
            this.applicantCardNumber = applicantCardNumber;
        }

        public String getPassengerPhone() {
            return passengerPhone;
        }

        public void setPassengerPhone(String passengerPhone) {
            this.passengerPhone = passengerPhone;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public String getInsuranceProductName() {
            return insuranceProductName;
        }

        public void setInsuranceProductName(String insuranceProductName) {
            this.insuranceProductName = insuranceProductName;
        }

        public String getPolicyBeginDate() {
            return policyBeginDate;
        }

        public void setPolicyBeginDate(String policyBeginDate) {
            this.policyBeginDate = policyBeginDate;
        }

        public int getPolicyAmount() {
            return policyAmount;
        }

        public void setPolicyAmount(int policyAmount) {
            this.policyAmount = policyAmount;
        }

        public String getInsuredAmount() {
            return insuredAmount;
        }

        public void setInsuredAmount(String insuredAmount) {
            this.insuredAmount = insuredAmount;
        }

        public String getInsuranceState() {
            return insuranceState;
        }

        public void setInsuranceState(String insuranceState) {
            this.insuranceState = insuranceState;
        }

        public String getInsuranceStateDesc() {
            return insuranceStateDesc;
        }

        public void setInsuranceStateDesc(String insuranceStateDesc) {
            this.insuranceStateDesc = insuranceStateDesc;
        }
    }
}
