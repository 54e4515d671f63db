/*
 * Holds the data for a refund query on one order: a refund charge and rate at the top level, a
 * list of rule name strings, an OrderDetail with order-level values, and a list of Passenger
 * entries. Every value is a String, a list of Strings or a nested holder, and no accessor parses,
 * validates or copies what it is given. Unset fields stay null, so callers must check each one
 * before use.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * Extends BaseModel with its own type as the type argument; everything it adds is the five
 * properties below.
 */
public class RefundTicketQueryModel extends BaseModel<RefundTicketQueryModel> {

    /**
     * The top-level refundCharges and refundRate sit beside OrderDetail's own refundServiceCharge
     * and refundRate; nothing here keeps them in sync, so a caller has to choose which pair to
     * show.
     */
    private String refundCharges;

    public String getRefundCharges() {
        return refundCharges;
    }

    public void setRefundCharges(String refundCharges) {
        this.refundCharges = refundCharges;
    }

    /**
     * refundRate is text; a caller computing an amount from it must parse it and handle null or an
     * empty string.
     */
    private String refundRate;

    public String getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(String refundRate) {
        this.refundRate = refundRate;
    }

    /**
     * ruleName is a list of separate strings rather than one joined string; it may be null or
     * empty, and the setter keeps the caller's list reference.
     */
    private List<String> ruleName;

    public List<String> getRuleName() {
        return ruleName;
    }

    public void setRuleName(List<String> ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * Same accessor name as in RefundTicketDetailModel, but the type here is OrderDetail, whose
     * field set differs from RefundOrderDetail, so the two holders cannot be swapped for one
     * another.
     */
    private OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Named ticketArray but holding Passenger objects; Passenger has the same fourteen fields as
     * RefundTicketDetailModel.Ticket, yet the two are separate types with no conversion between
     * them.
     */
    private List<Passenger> ticketArray;

    public List<Passenger> getTicketArray() {
        return ticketArray;
    }

    /**
     * Stores the given list reference without copying; edits through either reference change this
     * model.
     */
    public void setTicketArray(List<Passenger> ticketArray) {
        this.ticketArray = ticketArray;
    }

    /**
     * Order-level values for the query; beyond the fields it shares with RefundOrderDetail it adds
     * orderTime, payTime, schedulingId, orderDescribe, payCountdown and refundCountdown, and it
     * lacks the refund outcome fields such as actualRefundAmount and refuseReason.
     */
    public static class OrderDetail {
        private String orderCode;
        private String orderState;
        private String isRealName;
        private String orderStateCode;
        private String totalOrderPrice;
        private String departDate;
        private String departTime;
        private String boardStation;
        private String arriveStation;
        /**
         * The total and per-type price fields are independent strings; no total is computed from
         * its parts here.
         */
        private String totalFullPrice;
        private String totalHalfPrice;
        private String totalTicketPrice;
        /**
         * refundServiceCharge, shouldRefundAmount and refundRate are stored separately; none is
         * computed from the others or from the price fields.
         */
        private String refundServiceCharge;
        private String shouldRefundAmount;
        private String refundRate;
        /**
         * isRefundTicket and isRealName are text flags rather than booleans, so tests on them
         * compare strings and must allow for null.
         */
        private String isRefundTicket;
        private String carType;
        private String carSeatNumber;
        private String halfTicketPrice;
        private String fullTicketPrice;
        private String halfTicketNum;
        private String fullTicketNum;
        private String identification;
        private String week;
        /**
         * orderTime and payTime are plain text, so ordering or comparing them needs parsing in
         * whatever format the source uses.
         */
        private String orderTime;
        private String payTime;
        private String schedulingId;
        private String boardStationAddress;
        private String orderDescribe;
        private String refundTime;
        /**
         * Each countdown is stored once as text; nothing in this class decrements or refreshes it,
         * so a live timer has to be driven elsewhere, starting from the stored value.
         */
        private String payCountdown;
        private String refundCountdown;

        /**
         * The accessors do not follow field order; every getter returns its field as is, and every
         * setter overwrites it without checks.
         */
        public String getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(String isRealName) {
            this.isRealName = isRealName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateCode() {
            return orderStateCode;
        }

        public void setOrderStateCode(String orderStateCode) {
            this.orderStateCode = orderStateCode;
        }

        public String getTotalOrderPrice() {
            return totalOrderPrice;
        }

        public void setTotalOrderPrice(String totalOrderPrice) {
            this.totalOrderPrice = totalOrderPrice;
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

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }


        /**
         * boardStation and boardStationAddress are set independently; changing one leaves the
         * other as it was.
         */
        public String getBoardStation() {
            return boardStation;
        }

        public void setBoardStation(String boardStation) {
            this.boardStation = boardStation;
        }

        public String getBoardStationAddress() {
            return boardStationAddress;
        }

        public void setBoardStationAddress(String boardStationAddress) {
            this.boardStationAddress = boardStationAddress;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        /**
         * orderDescribe is returned exactly as set and plays no part in any other field.
         */
        public String getOrderDescribe() {
            return orderDescribe;
        }

        public void setOrderDescribe(String orderDescribe) {
            this.orderDescribe = orderDescribe;
        }

        public String getTotalFullPrice() {
            return totalFullPrice;
        }

        public void setTotalFullPrice(String totalFullPrice) {
            this.totalFullPrice = totalFullPrice;
        }

        public String getTotalHalfPrice() {
            return totalHalfPrice;
        }

        public void setTotalHalfPrice(String totalHalfPrice) {
            this.totalHalfPrice = totalHalfPrice;
        }

        public String getTotalTicketPrice() {
            return totalTicketPrice;
        }

        public void setTotalTicketPrice(String totalTicketPrice) {
            this.totalTicketPrice = totalTicketPrice;
        }

        public String getRefundServiceCharge() {
            return refundServiceCharge;
        }

        public void setRefundServiceCharge(String refundServiceCharge) {
            this.refundServiceCharge = refundServiceCharge;
        }

        public String getShouldRefundAmount() {
            return shouldRefundAmount;
        }

        public void setShouldRefundAmount(String shouldRefundAmount) {
            this.shouldRefundAmount = shouldRefundAmount;
        }

        public String getRefundRate() {
            return refundRate;
        }

        public void setRefundRate(String refundRate) {
            this.refundRate = refundRate;
        }

        public String getIsRefundTicket() {
            return isRefundTicket;
        }

        public void setIsRefundTicket(String isRefundTicket) {
            this.isRefundTicket = isRefundTicket;
        }

        /**
         * refundTime is stored here alongside refundCountdown; neither is derived from the other.
         */
        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarSeatNumber() {
            return carSeatNumber;
        }

        public void setCarSeatNumber(String carSeatNumber) {
            this.carSeatNumber = carSeatNumber;
        }

        public String getHalfTicketPrice() {
            return halfTicketPrice;
        }

        public void setHalfTicketPrice(String halfTicketPrice) {
            this.halfTicketPrice = halfTicketPrice;
        }

        public String getFullTicketPrice() {
            return fullTicketPrice;
        }

        public void setFullTicketPrice(String fullTicketPrice) {
            this.fullTicketPrice = fullTicketPrice;
        }

        public String getHalfTicketNum() {
            return halfTicketNum;
        }

        public void setHalfTicketNum(String halfTicketNum) {
            this.halfTicketNum = halfTicketNum;
        }

        public String getFullTicketNum() {
            return fullTicketNum;
        }

        public void setFullTicketNum(String fullTicketNum) {
            this.fullTicketNum = fullTicketNum;
        }

        /**
         * schedulingId exists only on this order record, not on RefundOrderDetail, so code moving
         * data between the two loses it.
         */
        public String getSchedulingId() {
            return schedulingId;
        }

        public void setSchedulingId(String schedulingId) {
            this.schedulingId = schedulingId;
        }

        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        /**
         * Returns the value last set, not a remaining time computed at the moment of the call.
         */
        public String getPayCountdown() {
            return payCountdown;
        }

        public void setPayCountdown(String payCountdown) {
            this.payCountdown = payCountdown;
        }

        /**
         * Like payCountdown, this is a stored string with no link to the current time.
         */
        public String getRefundCountdown() {
            return refundCountdown;
        }

        public void setRefundCountdown(String refundCountdown) {
            this.refundCountdown = refundCountdown;
        }
    }

    /**
     * Per-passenger values; the half/full price and count fields repeat those on OrderDetail and
     * are not linked to them, so each copy changes only through its own setter.
     */
    public static class Passenger {
        private String ticketType;
        private String orderCode;
        private String ticketPrice;
        /**
         * name, phone, certType and certCode are plain strings with no format checks.
         */
        private String name;
        private String phone;
        private String certType;
        private String certCode;
        private String totalFullPrice;
        private String totalHalfPrice;
        private String halfTicketPrice;
        private String fullTicketPrice;
        private String halfTicketNum;
        private String fullTicketNum;
        private String seatNumber;

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        /**
         * Each passenger's orderCode is independent of OrderDetail's; nothing checks that the two
         * match.
         */
        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * ticketPrice is separate from halfTicketPrice and fullTicketPrice and is not chosen from
         * them by ticketType.
         */
        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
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

        /**
         * certCode is passed through unchanged, so any masking for display must happen in the
         * caller.
         */
        public String getCertCode() {
            return certCode;
        }

        public void setCertCode(String certCode) {
            this.certCode = certCode;
        }

        public String getTotalFullPrice() {
            return totalFullPrice;
        }

        public void setTotalFullPrice(String totalFullPrice) {
            this.totalFullPrice = totalFullPrice;
        }

        public String getTotalHalfPrice() {
            return totalHalfPrice;
        }

        public void setTotalHalfPrice(String totalHalfPrice) {
            this.totalHalfPrice = totalHalfPrice;
        }

        public String getHalfTicketPrice() {
            return halfTicketPrice;
        }

        public void setHalfTicketPrice(String halfTicketPrice) {
            this.halfTicketPrice = halfTicketPrice;
        }

        public String getFullTicketPrice() {
            return fullTicketPrice;
        }

        public void setFullTicketPrice(String fullTicketPrice) {
            this.fullTicketPrice = fullTicketPrice;
        }

        public String getHalfTicketNum() {
            return halfTicketNum;
        }

        public void setHalfTicketNum(String halfTicketNum) {
            this.halfTicketNum = halfTicketNum;
        }

        public String getFullTicketNum() {
            return fullTicketNum;
        }

        public void setFullTicketNum(String fullTicketNum) {
            this.fullTicketNum = fullTicketNum;
        }

        /**
         * seatNumber is free text and may repeat across passengers; no uniqueness is checked.
         */
        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }
    }
}
