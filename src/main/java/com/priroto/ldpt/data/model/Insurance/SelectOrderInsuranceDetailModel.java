/*
 * Holds an order's insurance details as a BaseModel subclass. It carries the order number, ticket
 * count, status, route and departure, fare and insurance prices, product and supplier, station
 * addresses, and a list of InsuredInfo entries, one per insured passenger. Every method is a plain
 * getter or setter with no checks or derived values, so totals and counts are only as consistent
 * as the values set. Unset Strings and the list are null, ticketNum is 0 and the prices are 0.0.
 */
package com.priroto.ldpt.data.model.Insurance;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * @Description 订单保险详情
 */
public class SelectOrderInsuranceDetailModel extends BaseModel<SelectOrderInsuranceDetailModel> {

    //保险订单号
    private String orderNo;
    //车票数量
    private int ticketNum;
    //车票购买日期
    private String orderDate;
    //订单状态: NOTPAYED：待支付  PROCESSINGABLE：可改签 APPLYREFUND：申请退票
    //REFUNDED：已退款 REFUNDING：退款中 APPLYCHANGED：申请改签 CHANGED：已改签
    //SUCCESS：出票成功 FAILED：出票失败 TIMEOUT：已取消 WAITPICKUP：待取票
    //ABNORMAL:订单异常 WAITISSUEDTICKET：出票中 PROCESSINGABLE：可退改
    private String orderStatus;
    // 乘车站名
    private String boardStationName;
    // 到达站名
    private String arriveStationName;
    //车次
    private String schedulingCode;
    //乘车日期
    private String  departDate;
    //发车时间
    private String departTime;
    //保险单价
    private double insurancePrice;
    //车票总价
    private double ticketTotalPrice;
    // 保险总价
    private double insuranceTotalPrice;
    //保险产品名称
    private String insuranceProductName;
    //保险产品id
    private String  insuranceProductId;
    // 保险供应商id
    private String insuranceSupplierId;
    // 保险供应商名
    private String insuranceSupplierName;
    // 乘车站地址
    private String boardStationAddress;
    //到达站地址
    private String arriveStationAddress;
    //产品信息(投保详情)
    private List<InsuredInfo> insuredInfo;


    /**
     * Order number as a String; nothing here checks its format or that it is non-empty.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Primitive int, 0 until set; it is not derived from insuredInfo, so a list of 2 entries can
     * sit beside a count of 3.
     */
    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Status as a plain String, not an enum, so a check must match the exact upper-case code such
     * as WAITPICKUP, and an unknown code passes through unchanged.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBoardStationName() {
        return boardStationName;
    }

    public void setBoardStationName(String boardStationName) {
        this.boardStationName = boardStationName;
    }

    public String getArriveStationName() {
        return arriveStationName;
    }

    public void setArriveStationName(String arriveStationName) {
        this.arriveStationName = arriveStationName;
    }

    public String getSchedulingCode() {
        return schedulingCode;
    }

    public void setSchedulingCode(String schedulingCode) {
        this.schedulingCode = schedulingCode;
    }

    /**
     * departDate and departTime are separate Strings; nothing here parses or joins them into one
     * date-time.
     */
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

    /**
     * Per-ticket insurance price as a double. For example, insurancePrice 3 with ticketNum 3 does
     * not make insuranceTotalPrice 9 unless setInsuranceTotalPrice(9) is also called.
     */
    public double getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    /**
     * Fare total kept apart from insuranceTotalPrice. Adding the two as doubles can show rounding,
     * since 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getTicketTotalPrice() {
        return ticketTotalPrice;
    }

    public void setTicketTotalPrice(double ticketTotalPrice) {
        this.ticketTotalPrice = ticketTotalPrice;
    }

    public double getInsuranceTotalPrice() {
        return insuranceTotalPrice;
    }

    public void setInsuranceTotalPrice(double insuranceTotalPrice) {
        this.insuranceTotalPrice = insuranceTotalPrice;
    }

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    public void setInsuranceProductName(String insuranceProductName) {
        this.insuranceProductName = insuranceProductName;
    }

    /**
     * Product and supplier ids are Strings, the same type InsuranceProductDetailBean takes, so
     * they can be passed to it unchanged.
     */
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

    public String getInsuranceSupplierName() {
        return insuranceSupplierName;
    }

    public void setInsuranceSupplierName(String insuranceSupplierName) {
        this.insuranceSupplierName = insuranceSupplierName;
    }

    public String getBoardStationAddress() {
        return boardStationAddress;
    }

    public void setBoardStationAddress(String boardStationAddress) {
        this.boardStationAddress = boardStationAddress;
    }

    public String getArriveStationAddress() {
        return arriveStationAddress;
    }

    public void setArriveStationAddress(String arriveStationAddress) {
        this.arriveStationAddress = arriveStationAddress;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller alter this object. It
     * is null until set, so check it before looping.
     */
    public List<InsuredInfo> getInsuredInfo() {
        return insuredInfo;
    }

    /**
     * Keeps the given reference, so later changes to that list show through getInsuredInfo.
     */
    public void setInsuredInfo(List<InsuredInfo> insuredInfo) {
        this.insuredInfo = insuredInfo;
    }


    /**
     * One insured passenger's policy. It has the same fields as
     * CancelOrderInsuranceModel.CancelOrderInsurance but is a separate type, so values must be
     * copied field by field between them.
     */
    public static class InsuredInfo{

        // 乘车人姓名
        private String insuredName;
        // 乘车人证件类型
        private String insuredCardType;
        // 乘车人证件号
        private String insuredCardNumber;
        //投保人姓名
        private String applicantName;
        // 投保人证件类型
        private String applicantCardType;
        // 投保人证件号
        private String applicantCardNumber;
        // 乘车人手机号
        private String passengerPhone;
        //保单号
        private String policyNo;
        // 保险产品名称
        private String insuranceProductName;
        //起保日期
        private String policyBeginDate;
        // 保单金额
        private double policyAmount;
        // 保险金额
        private double insuredAmount;

        /**
         * Insured passenger's name, kept apart from applicantName, the policy holder, so the two
         * can differ.
         */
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

        /**
         * Card number returned as stored; nothing here masks it or checks it against
         * insuredCardType.
         */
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

        /**
         * Policy number String; nothing here ties it to the outer orderNo.
         */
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

        /**
         * Start date as a String; no parsing is done, so any format set is returned unchanged.
         */
        public String getPolicyBeginDate() {
            return policyBeginDate;
        }

        public void setPolicyBeginDate(String policyBeginDate) {
            this.policyBeginDate = policyBeginDate;
        }

        /**
         * Policy amount as a double, 0.0 until set; it is not derived from insuredAmount or the
         * outer prices.
         */
        public double getPolicyAmount() {
            return policyAmount;
        }

        public void setPolicyAmount(double policyAmount) {
            this.policyAmount = policyAmount;
        }

        /**
         * Insured amount as a double, while InsuranceProductDetailModel keeps insuredAmount as a
         * String. Moving a value across needs Double.parseDouble, which throws on non-numeric
         * text.
         */
        public double getInsuredAmount() {
            return insuredAmount;
        }

        public void setInsuredAmount(double insuredAmount) {
            this.insuredAmount = insuredAmount;
        }
    }
}
