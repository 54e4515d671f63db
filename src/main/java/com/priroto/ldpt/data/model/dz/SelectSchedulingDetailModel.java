/*
 * Wraps a single scheduling record in the nested Scheduling class; the outer model holds only that
 * one reference. Scheduling is a flat bean of String fields plus two String arrays, each read and
 * written through its own getter and setter with no validation, defaults or derived values. Every
 * field is therefore null until set, and every check falls to the caller. Scheduling implements
 * Serializable, and every field type it declares (String and String[]) is itself serializable, so
 * the record can be written out whole.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.io.Serializable;

/**
 * 查询班次详情
 */
public class SelectSchedulingDetailModel extends BaseModel<SelectSchedulingDetailModel> {

    /**
     * Returns the stored Scheduling reference, which is null until setSchedulingDetail runs, so
     * callers must check it before reading fields.
     */
    public Scheduling getSchedulingDetail() {
        return schedulingDetail;
    }

    public void setSchedulingDetail(Scheduling schedulingDetail) {
        this.schedulingDetail = schedulingDetail;
    }

    private Scheduling schedulingDetail;

    /**
     * No serialVersionUID is declared, so Java computes one from the class structure. Adding,
     * removing or retyping a field changes that value, and data serialized before the change then
     * fails to deserialize. Any new field must also be serializable or transient, or writing an
     * instance throws NotSerializableException.
     */
    public static class Scheduling implements Serializable {

        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        private String identification;
        /**
         * The depart X and Y values are separate Strings; nothing pairs or checks them, so one can
         * be set while the other stays null.
         */
        public String getDepartBoardingX() {
            return departBoardingX;
        }

        public void setDepartBoardingX(String departBoardingX) {
            this.departBoardingX = departBoardingX;
        }

        private String departBoardingX;

        public String getDepartBoardingY() {
            return departBoardingY;
        }

        public void setDepartBoardingY(String departBoardingY) {
            this.departBoardingY = departBoardingY;
        }

        private String departBoardingY;


        /**
         * The arrive X and Y pair mirrors the depart pair: these are unchecked Strings that
         * callers must parse before any arithmetic.
         */
        public String getArriveBoardingX() {
            return arriveBoardingX;
        }

        public void setArriveBoardingX(String arriveBoardingX) {
            this.arriveBoardingX = arriveBoardingX;
        }

        private String arriveBoardingX;


        public String getArriveBoardingY() {
            return arriveBoardingY;
        }

        public void setArriveBoardingY(String arriveBoardingY) {
            this.arriveBoardingY = arriveBoardingY;
        }

        private String arriveBoardingY;


        /**
         * Prices are Strings, so parse them before adding or comparing, since as text "100" orders
         * before "20". The three prices are independent fields, and nothing here keeps them
         * consistent with one another.
         */
        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        private String ticketPrice;

        public String getFullTicketPrice() {
            return fullTicketPrice;
        }

        public void setFullTicketPrice(String fullTicketPrice) {
            this.fullTicketPrice = fullTicketPrice;
        }

        private String fullTicketPrice;

        public String getHalfTicketPrice() {
            return halfTicketPrice;
        }

        public void setHalfTicketPrice(String halfTicketPrice) {
            this.halfTicketPrice = halfTicketPrice;
        }

        private String halfTicketPrice;
        /**
         * The half-price state is its own String, set separately from halfTicketPrice; this class
         * does not tie the two together.
         */
        private String halfTicketPriceState;

        public String getHalfTicketPriceState() {
            return halfTicketPriceState;
        }

        public void setHalfTicketPriceState(String halfTicketPriceState) {
            this.halfTicketPriceState = halfTicketPriceState;
        }

        public String getBoardingAddress() {
            return boardingAddress;
        }

        public void setBoardingAddress(String boardingAddress) {
            this.boardingAddress = boardingAddress;
        }

        private String boardingAddress;

        /**
         * This is-prefixed field and the ones below are Strings, not booleans, so test them with
         * equals rather than ==, and expect null when unset.
         */
        public String getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(String isRealName) {
            this.isRealName = isRealName;
        }

        private String isRealName;

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getSeating() {
            return seating;
        }

        public void setSeating(String seating) {
            this.seating = seating;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getDepartStation() {
            return departStation;
        }

        public void setDepartStation(String departStation) {
            this.departStation = departStation;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        /**
         * These six fields share names with fields of SelectSchedulingModel, so a row there and
         * this record can be matched field by field; no copying between them happens in this
         * class.
         */
        private String departTime;
        private String carType;
        private String seating;
        private String departDate;
        private String departStation;
        private String arriveStation;
        /**
         * standbyTicket is a String too, so parse it before treating it as a count.
         */
        private String standbyTicket;

        public String getStandbyTicket() {
            return standbyTicket;
        }

        public void setStandbyTicket(String standbyTicket) {
            this.standbyTicket = standbyTicket;
        }

        public String getSchedulingId() {
            return schedulingId;
        }

        public void setSchedulingId(String schedulingId) {
            this.schedulingId = schedulingId;
        }

        private String schedulingId;
        private String lineStationId;

        public String getLineStationId() {
            return lineStationId;
        }

        public void setLineStationId(String lineStationId) {
            this.lineStationId = lineStationId;
        }

        private String weekSeveral;

        public String getWeekSeveral() {
            return weekSeveral;
        }

        public void setWeekSeveral(String weekSeveral) {
            this.weekSeveral = weekSeveral;
        }

        /**
         * The maximum ticket count is a String; for "5", Integer.parseInt gives 5, while null or
         * non-numeric text makes it throw, so guard before parsing.
         */
        public String getMaxBuyTicketNum() {
            return maxBuyTicketNum;
        }

        public void setMaxBuyTicketNum(String maxBuyTicketNum) {
            this.maxBuyTicketNum = maxBuyTicketNum;
        }

        private String maxBuyTicketNum;

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        private String arriveAddress;

        public String getIsRefundTicket() {
            return isRefundTicket;
        }

        public void setIsRefundTicket(String isRefundTicket) {
            this.isRefundTicket = isRefundTicket;
        }

        private String isRefundTicket;


        /**
         * The transfer fields form a group like the depart and arrive ones: name, departure
         * date-time, X, Y and address. Each is an independent String that may stay null while
         * another is set.
         */
        public String getTransferStationName() {
            return transferStationName;
        }

        public void setTransferStationName(String transferStationName) {
            this.transferStationName = transferStationName;
        }

        private String transferStationName;

        public String getTransferDepartureDatetime() {
            return transferDepartureDatetime;
        }

        public void setTransferDepartureDatetime(String transferDepartureDatetime) {
            this.transferDepartureDatetime = transferDepartureDatetime;
        }

        private String transferDepartureDatetime;

        public String getTransferStationX() {
            return transferStationX;
        }

        public void setTransferStationX(String transferStationX) {
            this.transferStationX = transferStationX;
        }

        private String transferStationX;

        public String getTransferStationY() {
            return transferStationY;
        }

        public void setTransferStationY(String transferStationY) {
            this.transferStationY = transferStationY;
        }

        private String transferStationY;

        public String getTransferStationAddress() {
            return transferStationAddress;
        }

        public void setTransferStationAddress(String transferStationAddress) {
            this.transferStationAddress = transferStationAddress;
        }

        private String transferStationAddress;

        /**
         * lineId is stored alongside schedulingId and lineStationId with no check that they refer
         * to the same record.
         */
        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        private String lineId;

        public String getIsUseIntegral() {
            return isUseIntegral;
        }

        public void setIsUseIntegral(String isUseIntegral) {
            this.isUseIntegral = isUseIntegral;
        }

        private String isUseIntegral;


        public String getIsUseCoupon() {
            return isUseCoupon;
        }

        public void setIsUseCoupon(String isUseCoupon) {
            this.isUseCoupon = isUseCoupon;
        }

        private String isUseCoupon;
        /**
         * Both id arrays are kept by reference: setters store the given array and getters return
         * that same array, so writing into a returned array changes this record. Both are null
         * until set, so check for null before reading length.
         */
        private String[] useCouponObjectIdList;
        private String[] usePrizeObjectIdList;

        public String[] getUseCouponObjectIdList() {
            return useCouponObjectIdList;
        }

        public void setUseCouponObjectIdList(String[] useCouponObjectIdList) {
            this.useCouponObjectIdList = useCouponObjectIdList;
        }

        public String[] getUsePrizeObjectIdList() {
            return usePrizeObjectIdList;
        }

        public void setUsePrizeObjectIdList(String[] usePrizeObjectIdList) {
            this.usePrizeObjectIdList = usePrizeObjectIdList;
        }
    }
}
