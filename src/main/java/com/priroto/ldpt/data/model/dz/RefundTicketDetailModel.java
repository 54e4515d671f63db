/*
 * Holds the refund detail for one order: a RefundOrderDetail with order-level values and a list of
 * Ticket entries with per-ticket values. Every value in both nested types is kept as a String, so
 * prices, counts, flags and times arrive and leave as text, and any arithmetic or comparison has
 * to parse them first. Every accessor in the file is a plain get/set pair with no validation,
 * defaults, conversion or copying, and any field never set stays null.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * Extends BaseModel with its own type as the type argument and adds only the two properties below.
 */
public class RefundTicketDetailModel extends BaseModel<RefundTicketDetailModel> {
    /**
     * The single order-level record for this refund; it is null until setOrderDetail is called, so
     * callers must check it before reading any of its values.
     */
    private RefundOrderDetail refundTicketDetail;

    /**
     * The accessor pair is named orderDetail while the backing field is refundTicketDetail, so
     * code that maps by field name and code that maps by getter/setter name see two different
     * property names; keep both in mind before renaming either one.
     */
    public RefundOrderDetail getOrderDetail() {
        return refundTicketDetail;
    }

    public void setOrderDetail(RefundOrderDetail refundTicketDetail) {
        this.refundTicketDetail = refundTicketDetail;
    }

    /**
     * Per-ticket entries for the order; null when never set, and an empty list is a separate case
     * from null that callers may need to handle on its own.
     */
    private List<Ticket> ticketArray;

    public List<Ticket> getTicketArray() {
        return ticketArray;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the one
     * returned by getTicketArray, show up in this model.
     */
    public void setTicketArray(List<Ticket> ticketArray) {
        this.ticketArray = ticketArray;
    }

    /**
     * Order-level values of a refund, one private String field per value with a get/set pair for
     * each; no accessor converts, trims or checks its input.
     */
    public static class RefundOrderDetail {
        private String orderCode;
        private String orderState;
        private String isRealName;
        private String orderStateCode;
        /**
         * totalOrderPrice, totalFullPrice, totalHalfPrice and totalTicketPrice are separate
         * strings; nothing here relates them, so a total is not recomputed when a part changes,
         * and a caller that adds them must parse each one and allow for null.
         */
        private String totalOrderPrice;
        private String departDate;
        private String departTime;
        private String boardStation;
        private String arriveStation;
        private String totalFullPrice;
        private String totalHalfPrice;
        private String totalTicketPrice;
        /**
         * refundServiceCharge, shouldRefundAmount, actualRefundAmount and refundRate are four
         * independent strings; this class never derives one from another, so any relation between
         * them depends only on whatever fills them.
         */
        private String refundServiceCharge;
        private String shouldRefundAmount;
        private String actualRefundAmount;
        private String refundRate;
        /**
         * Flags such as isRefundTicket and isRealName are Strings, not booleans, so a check has to
         * compare text and must allow for null.
         */
        private String isRefundTicket;
        private String carType;
        private String carSeatNumber;
        /**
         * The half and full price and count fields come as parallel pairs; the counts are text
         * too, so an empty or non-numeric value only fails when a caller parses it.
         */
        private String halfTicketPrice;
        private String fullTicketPrice;
        private String halfTicketNum;
        private String fullTicketNum;
        /**
         * Among the two order records in this package, only this one carries refuseReason,
         * actualRefundAmount, refundApplyTime, refundHandleTime, desc and remark; logic shared
         * with RefundTicketQueryModel.OrderDetail cannot rely on these.
         */
        private String refuseReason;
        private String identification;
        /**
         * week and the time fields are stored exactly as given; no date type or format is
         * enforced, so sorting them as strings only works if the source uses a sortable format.
         */
        private String week;
        private String refundApplyTime;
        private String refundHandleTime;
        private String boardStationAddress;
        private String desc;
        private String remark;
        private String refundTime;

        /**
         * The accessors do not follow field order; each getter returns its field as is, including
         * null, and each setter overwrites it with no check.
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

        public String getBoardStation() {
            return boardStation;
        }

        public void setBoardStation(String boardStation) {
            this.boardStation = boardStation;
        }

        /**
         * boardStationAddress is kept apart from boardStation; setting one never updates the
         * other.
         */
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
         * desc and remark are independent free-text fields; neither falls back to the other when
         * it is null.
         */
        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getActualRefundAmount() {
            return actualRefundAmount;
        }

        public void setActualRefundAmount(String actualRefundAmount) {
            this.actualRefundAmount = actualRefundAmount;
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
         * refundTime is distinct from refundApplyTime and refundHandleTime; each setter touches
         * only its own field.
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

        /**
         * carSeatNumber on the order record is separate from each Ticket's seatNumber; nothing
         * keeps them in step.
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

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        /**
         * identification is passed through untouched as text; no formatting happens here, so any
         * display rule has to be applied by the caller.
         */
        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }
    }

    /**
     * One entry in ticketArray; it repeats orderCode and the half/full price and count fields
     * found on RefundOrderDetail, and the two copies are not linked, so they can disagree if they
     * were filled from different data.
     */
    public static class Ticket {
        /**
         * ticketType is free text; nothing here ties it to the half or full price fields of the
         * same entry.
         */
        private String ticketType;
        private String orderCode;
        private String ticketPrice;
        /**
         * The passenger's name, phone, certType and certCode are plain strings with no format or
         * length checks.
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
         * Each ticket carries its own orderCode; nothing checks that it matches the orderCode of
         * the order record.
         */
        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * ticketPrice is stored apart from halfTicketPrice and fullTicketPrice; it is not picked
         * from them by ticketType.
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
         * certCode is returned exactly as set, so any masking or trimming for display is the
         * caller's job.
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
         * seatNumber is plain text; two tickets may hold the same value, since nothing here checks
         * for duplicates.
         */
        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }
    }
}
