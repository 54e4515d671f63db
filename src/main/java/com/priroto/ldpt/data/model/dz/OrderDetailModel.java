/*
 * Holds one order's full detail: an OrderDetail with order-level state, price, refund and
 * scheduling fields, plus a ticketArray list of Passenger entries. The two parts are separate
 * fields, each set on its own. Nothing links each Passenger's orderCode to the OrderDetail's
 * orderCode, or checks the list's length against the ticket counts. Every value is a String with
 * plain accessors and no validation, so any field may be null and numbers, times and flags need
 * parsing by whoever reads them.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * The class passes itself as BaseModel's type argument; both fields start null and stay so until
 * their setters run.
 */
public class OrderDetailModel extends BaseModel<OrderDetailModel> {

    /**
     * One entry per Passenger. The list is stored and returned by reference, so it may be null or
     * empty, and callers should check for both.
     */
    private List<Passenger> ticketArray;

    /**
     * Order-wide summary; it is set on its own, apart from ticketArray.
     */
    private OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public List<Passenger> getTicketArray() {
        return ticketArray;
    }

    public void setTicketArray(List<Passenger> ticketArray) {
        this.ticketArray = ticketArray;
    }

    /**
     * Per-ticket passenger entry with no existing descriptions on its fields. It repeats price and
     * count fields that also appear on OrderDetail, but each copy is only stored and nothing
     * recomputes totals. For example, totalFullPrice here and totalFullPrice on OrderDetail hold
     * whatever was set on each, even if they differ.
     */
    public static class Passenger {
        private String name;

        private String orderCode;

        private String phone;

        /**
         * certType and certCode are stored separately as received; no check ties the code's format
         * to the type.
         */
        private String certType;

        private String certCode;

        /**
         * Totals and unit prices are strings. For arithmetic, parsing with BigDecimal keeps
         * decimal text such as 12.50 exact, which double does not guarantee.
         */
        private String totalFullPrice;

        private String totalHalfPrice;

        private String ticketPrice;

        private String halfTicketPrice;

        private String fullTicketPrice;

        /**
         * Counts are strings; Integer.parseInt throws NumberFormatException on null or non-numeric
         * text, so guard before summing.
         */
        private String halfTicketNum;

        private String fullTicketNum;

        /**
         * A single String here, while ElectronTicketDetail stores seats as List<String>; moving
         * data between the two requires choosing a join or split format.
         */
        private String seatNumber;

        /**
         * Kept as received; no fixed set of allowed values is enforced.
         */
        private String ticketType;

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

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

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }
    }

    /**
     * Order-level detail. It holds state both as display text in orderState and as orderStateCode;
     * the two are set separately and nothing here keeps them in sync.
     */
    public static class OrderDetail {
        /**
         * 订单编号
         */
        private String orderCode;

        /**
         * 上车点日期
         */
        private String departDate;

        /**
         * 上车点时间
         */
        private String departTime;

        /**
         * 周
         */
        private String week;

        /**
         * 订单状态
         */
        private String orderState;
        /**
         * 订单状态code
         */
        private String orderStateCode;

        /**
         * 购买时间
         */
        private String orderTime;

        /**
         * 支付时间
         */
        private String payTime;

        /**
         * 上车点名称
         */
        private String boardStation;

        /**
         * 上车点地址
         */
        private String boardStationAddress;

        /**
         * 到达点名称
         */
        private String arriveStation;

        /**
         * 订单描述
         */
        private String orderDescribe;

        /**
         * 全票金额
         */
        private String totalFullPrice;

        /**
         * 儿童票金额
         */
        private String totalHalfPrice;

        /**
         * 小计
         */
        private String totalTicketPrice;

        /**
         * 退票服务费
         */
        private String refundServiceCharge;

        /**
         * 应退款金额
         */
        private String shouldRefundAmount;

        /**
         * 退款费率
         */
        private String refundRate;

        /**
         * 是否抵扣车票
         */
        private String isRefundTicket;

        /**
         * 退款时间
         */
        private String refundTime;


        /**
         * 车辆型号
         */
        private String carType;

        /**
         * 座位号
         */
        private String carSeatNumber;

        /**
         * 半价票单价
         */
        private String halfTicketPrice;

        /**
         * 全价票单价
         */
        private String fullTicketPrice;

        /**
         * 半票数量
         */
        private String halfTicketNum;

        /**
         * 全票数量
         */
        private String fullTicketNum;

        /**
         * 班次识别码
         */
        private String schedulingId;

        /**
         * 是否预约
         */
        private String identification;

        /**
         * 支付结束时间
         */
        private String payCountdown;

        /**
         * 退款截止时间
         */
        private String refundCountdown;

        /**
         *订单金额
         */
        private String totalOrderPrice;

        /**
         * 是否实名制购票
         */
        private String isRealName;


        /**
         * A string, not a boolean; no true or false mapping is applied, so comparisons must match
         * the exact text that was set.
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

        /**
         * Returned exactly as stored; no lookup from orderState takes place.
         */
        public String getOrderStateCode() {
            return orderStateCode;
        }

        public void setOrderStateCode(String orderStateCode) {
            this.orderStateCode = orderStateCode;
        }

        /**
         * Independent of totalTicketPrice, totalFullPrice and totalHalfPrice; none of them is
         * summed or cross-checked here.
         */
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

        /**
         * Refund charge, refund amount and refundRate are stored separately. No amount is derived
         * from the rate here, so each holds only what was set.
         */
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

        /**
         * A string flag with no boolean conversion; null means it was never set.
         */
        public String getIsRefundTicket() {
            return isRefundTicket;
        }

        public void setIsRefundTicket(String isRefundTicket) {
            this.isRefundTicket = isRefundTicket;
        }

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

        /**
         * A single string, like Passenger.seatNumber and unlike the seat list in
         * ElectronTicketDetail.
         */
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
         * Holds the scheduling identifier here. The same-named identification field in
         * ElectronTicketDetail carries a different description from identification in this class,
         * so don't assume the two identification fields hold the same value.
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
         * payCountdown and refundCountdown are strings with no unit or format fixed here; whether
         * they read as a deadline or a remaining span depends on the data that was set.
         */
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
    }
}
