/*
 * Holds a list of ticket orders with an int count. Each OrderModel carries order, station, price,
 * refund, insurance and ticket-pickup strings, plus a list of PassengerInfoModel rows. Data is
 * reached top-down: getResult yields the orders, and each order's getPassengerInfo yields its
 * passengers. No method computes, checks or converts anything. Every accessor reads or writes a
 * single field, so values come back exactly as they were set, null included.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * The type argument given to BaseModel is this class itself, so any self-typed members that base
 * declares resolve to CTOrderListModel.
 */
public class CTOrderListModel extends BaseModel<CTOrderListModel> {

    /**
     * Starts as null rather than an empty list, so callers must test for null before iterating or
     * calling size.
     */
    private List<OrderModel> result;
    /**
     * Defaults to 0 and is set on its own. Nothing ties it to result.size(), so count may read 25
     * while result holds 10 orders or is null.
     */
    private int count;

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * model's contents.
     */
    public List<OrderModel> getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference, so later edits the caller makes to that list show up through
     * getResult.
     */
    public void setResult(List<OrderModel> result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    /**
     * Accepts any int, negative values included, with no check.
     */
    public void setCount(int count) {
        this.count = count;
    }


    /**
     * Being static, an OrderModel can be created on its own without a CTOrderListModel instance,
     * and can be moved between lists.
     */
    public static class OrderModel {

        private String orderNo;
        private String refundSerialNumber;
        private String thirdOrderCode;
        private String boardStationName;
        private String arriveStationName;
        /**
         * The date and time of departure are kept in two separate strings with no format enforced.
         * Any comparison or sorting needs the caller to parse and join them.
         */
        private String departDate;
        private String departTime;
        /**
         * Prices are strings, so no arithmetic happens here. totalOrderPrice is not derived from
         * ticket, insurance or service amounts and holds whatever was set.
         */
        private String insurancePrice;
        private String totalOrderPrice;
        private String insuranceTotalPrice;
        private String boardStationAddress;
        private String arriveStationAddress;
        private String serviceCharge;
        /**
         * Kept as a string snapshot: nothing here counts it down, so the value stays fixed until
         * setPayCountdown is called again.
         */
        private String payCountdown;
        private String refundCountdown;
        private String orderDescribe;
        /**
         * Refund apply and handle times are independent strings. Nothing requires the handle time
         * to follow the apply time, or to be set at all.
         */
        private String refundApplyTime;
        private String refundHandleTime;
        private String refundServiceCharge;
        private String payTime;
        /**
         * The order-level pickup password and the takeTicketCode field are separate from the
         * passenger-level takeTicketPassword and takeTicketCode, and no code copies values between
         * the two levels.
         */
        private String takeTicketPw;
        private String insuranceDescribe;
        /**
         * orderStateCode and orderStatus are two unrelated fields, and setting one leaves the
         * other unchanged, so they can disagree.
         */
        private String orderStateCode;
        private String orderDate;
        private String orderStatus;
        private String ticketSupplierCode;
        private String insuranceProductId;
        private String insuranceSupplierId;
        private String insuranceSupplierAbbreviation;

        /**
         * These four fields have the same plain get/set pairing as the ones above.
         */
        private String insuranceSupplierName;
        private String insuranceProductName;
        private String takeTicketCode;
        private String schedulingCode;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRefundSerialNumber() {
            return refundSerialNumber;
        }

        public void setRefundSerialNumber(String refundSerialNumber) {
            this.refundSerialNumber = refundSerialNumber;
        }

        public String getThirdOrderCode() {
            return thirdOrderCode;
        }

        public void setThirdOrderCode(String thirdOrderCode) {
            this.thirdOrderCode = thirdOrderCode;
        }

        /**
         * Getter order differs from field order, which has no effect on behaviour; each pair
         * touches only its own field.
         */
        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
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

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getTotalOrderPrice() {
            return totalOrderPrice;
        }

        public void setTotalOrderPrice(String totalOrderPrice) {
            this.totalOrderPrice = totalOrderPrice;
        }

        public String getInsuranceTotalPrice() {
            return insuranceTotalPrice;
        }

        public void setInsuranceTotalPrice(String insuranceTotalPrice) {
            this.insuranceTotalPrice = insuranceTotalPrice;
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getTicketSupplierCode() {
            return ticketSupplierCode;
        }

        public void setTicketSupplierCode(String ticketSupplierCode) {
            this.ticketSupplierCode = ticketSupplierCode;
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

        public String getTakeTicketCode() {
            return takeTicketCode;
        }

        public void setTakeTicketCode(String takeTicketCode) {
            this.takeTicketCode = takeTicketCode;
        }

        public String getInsuranceSupplierAbbreviation() {
            return insuranceSupplierAbbreviation;
        }

        public void setInsuranceSupplierAbbreviation(String insuranceSupplierAbbreviation) {
            this.insuranceSupplierAbbreviation = insuranceSupplierAbbreviation;
        }

        /**
         * The element type is public and nested in CTOrderListModel. Code outside this file can read
         * or pass the list and can declare a variable or build an element of that type by name.
         */
        private List<PassengerInfoModel> passengerInfo;

        /**
         * Returns the stored list reference, or null if setPassengerInfo was never called. Edits
         * through it change this order.
         */
        public List<PassengerInfoModel> getPassengerInfo() {
            return passengerInfo;
        }

        /**
         * Stores the given list without copying, so the caller and this order share one list
         * object.
         */
        public void setPassengerInfo(List<PassengerInfoModel> passengerInfo) {
            this.passengerInfo = passengerInfo;
        }

        public String getPayCountdown() {
            return payCountdown;
        }

        public void setPayCountdown(String payCountdown) {
            this.payCountdown = payCountdown;
        }

        public String getRefundCountdown() {
            return refundCountdown;
        }

        public void setRefundCountdown(String refundCountdown) {
            this.refundCountdown = refundCountdown;
        }

        public String getOrderDescribe() {
            return orderDescribe;
        }

        public void setOrderDescribe(String orderDescribe) {
            this.orderDescribe = orderDescribe;
        }

        public String getRefundApplyTime() {
            return refundApplyTime;
        }

        public void setRefundApplyTime(String refundApplyTime) {
            this.refundApplyTime = refundApplyTime;
        }

        public String getRefundHandleTime() {
            return refundHandleTime;
        }

        public void setRefundHandleTime(String refundHandleTime) {
            this.refundHandleTime = refundHandleTime;
        }

        public String getRefundServiceCharge() {
            return refundServiceCharge;
        }

        public void setRefundServiceCharge(String refundServiceCharge) {
            this.refundServiceCharge = refundServiceCharge;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getTakeTicketPw() {
            return takeTicketPw;
        }

        public void setTakeTicketPw(String takeTicketPw) {
            this.takeTicketPw = takeTicketPw;
        }

        public String getInsuranceDescribe() {
            return insuranceDescribe;
        }

        public void setInsuranceDescribe(String insuranceDescribe) {
            this.insuranceDescribe = insuranceDescribe;
        }

        /**
         * Returns the raw code string; interpreting it is left to callers.
         */
        public String getOrderStateCode() {
            return orderStateCode;
        }

        public void setOrderStateCode(String orderStateCode) {
            this.orderStateCode = orderStateCode;
        }
    }

    /**
     * Public and static, so code outside this file can name it and use the objects OrderModel
     * hands out through a public getter. All fields are strings and null until set.
     * Flag-like values such as isTakeTicket and isChild are not limited to any set of values here.
     */
    public static class PassengerInfoModel {

        /**
         * Not checked for uniqueness, so two passengers in the same order's list may carry the
         * same id.
         */
        private String id;
        private String name;
        private String phone;
        /**
         * certType and certCode are independent strings. No check is made that a code matches its
         * type.
         */
        private String certType;
        private String certCode;
        private String isTakeTicket;
        private String ticketType;
        private String serviceAmount;
        private String isChild;
        private String seatNumber;
        private String ticketGateName;
        /**
         * Not compared with the enclosing order's orderNo. It can hold any value, or be null.
         */
        private String orderNoSub;
        private String ticketNo;
        /**
         * Per-passenger price as a string. Summing passenger prices is not done here and is not
         * checked against the order's totalOrderPrice.
         */
        private String ticketPrice;
        private String takeTicketPassword;
        private String takeTicketCode;
        /**
         * ticketState and ticketStateDesc are set separately, so the description can disagree with
         * the state or be missing.
         */
        private String ticketState;
        private String ticketStateDesc;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getCertCode() {
            return certCode;
        }

        public void setCertCode(String certCode) {
            this.certCode = certCode;
        }

        public String getIsTakeTicket() {
            return isTakeTicket;
        }

        public void setIsTakeTicket(String isTakeTicket) {
            this.isTakeTicket = isTakeTicket;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getIsChild() {
            return isChild;
        }

        public void setIsChild(String isChild) {
            this.isChild = isChild;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getTicketGateName() {
            return ticketGateName;
        }

        public void setTicketGateName(String ticketGateName) {
            this.ticketGateName = ticketGateName;
        }

        public String getOrderNoSub() {
            return orderNoSub;
        }

        public void setOrderNoSub(String orderNoSub) {
            this.orderNoSub = orderNoSub;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public String getTakeTicketPassword() {
            return takeTicketPassword;
        }

        public void setTakeTicketPassword(String takeTicketPassword) {
            this.takeTicketPassword = takeTicketPassword;
        }

        public String getTakeTicketCode() {
            return takeTicketCode;
        }

        public void setTakeTicketCode(String takeTicketCode) {
            this.takeTicketCode = takeTicketCode;
        }

        public String getTicketState() {
            return ticketState;
        }

        public void setTicketState(String ticketState) {
            this.ticketState = ticketState;
        }

        public String getTicketStateDesc() {
            return ticketStateDesc;
        }

        public void setTicketStateDesc(String ticketStateDesc) {
            this.ticketStateDesc = ticketStateDesc;
        }
    }
}
