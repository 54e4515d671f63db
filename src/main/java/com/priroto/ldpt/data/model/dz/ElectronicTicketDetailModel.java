/*
 * Holds one electronic ticket's details by wrapping a single nested ElectronTicketDetail inside a
 * BaseModel subtype. The outer class only stores that nested object and returns it. Inside it,
 * every field is a String except the seat list, and each has a plain getter and setter with no
 * validation, parsing or defaults. Callers reach values through getElectronTicketDetail() and must
 * expect null both for the nested object and for any field that was never set.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The class passes itself as BaseModel's type argument; its single field stays null until
 * setElectronTicketDetail is called.
 */
public class ElectronicTicketDetailModel extends BaseModel<ElectronicTicketDetailModel> {

    /**
     * Stored and returned by reference with no copy, so changes made through the getter's result
     * also change this model.
     */
    private ElectronTicketDetail electronTicketDetail;

    public ElectronTicketDetail getElectronTicketDetail() {
        return electronTicketDetail;
    }

    /**
     * Accepts null, which clears the detail; no check is made on the incoming object.
     */
    public void setElectronTicketDetail(ElectronTicketDetail electronTicketDetail) {
        this.electronTicketDetail = electronTicketDetail;
    }

    /**
     * Implements Serializable, so anything stored in its fields must be serializable too for Java
     * serialization of the object to work. Counts such as halfTicketNum and fullTicketNum are kept
     * as text, so a reader must parse them, and null or non-numeric values pass through unchecked.
     */
    public static class ElectronTicketDetail implements Serializable {


        /**
         * 班次号 ( UUID)
         */
        private String identification;
        /**
         * 上车点经度
         */
        private String boardingX;

        /**
         * 上车点纬度
         */
        private String boardingY;

        /**
         * 车次
         */
        private String carNumber;

        /**
         * 发车时间
         */
        private String departTime;

        /**
         * 发车日期
         */
        private String departDate;

        /**
         * 上车点名称
         */
        private String boardStationName;

        /**
         * 上车点地址
         */
        private String boardStationAddress;

        /**
         * 到达点名称
         */
        private String arriveStationName;

        /**
         * 取票码
         */
        private String takeTicketCode;

        /**
         * 儿童票
         */
        private String halfTicketNum;

        /**
         * 全票
         */
        private String fullTicketNum;

        /**
         * 座位
         */
        private List<String> seatNumber;
        /**
         * 供应商id
         */
        private String supplierId;

        /**
         * 供应商名称
         */
        private String supplierName;

        /**
         * 供应商简称
         */
        private String supplierAbbreviation;

        /**
         * 订单编号
         */
        private String orderCode;

        /**
         * Unlike its neighbours it has no description; its setter assigns whatever string it is
         * given, with no check against departDate.
         */
        private String week;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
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

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getBoardStationName() {
            return boardStationName;
        }

        public void setBoardStationName(String boardStationName) {
            this.boardStationName = boardStationName;
        }

        public String getBoardStationAddress() {
            return boardStationAddress;
        }

        public void setBoardStationAddress(String boardStationAddress) {
            this.boardStationAddress = boardStationAddress;
        }

        public String getArriveStationName() {
            return arriveStationName;
        }

        public void setArriveStationName(String arriveStationName) {
            this.arriveStationName = arriveStationName;
        }

        public String getTakeTicketCode() {
            return takeTicketCode;
        }

        public void setTakeTicketCode(String takeTicketCode) {
            this.takeTicketCode = takeTicketCode;
        }

        /**
         * Returns the raw string, so Integer.parseInt on it throws NumberFormatException when the
         * value is null or not numeric; check before doing arithmetic.
         */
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
         * Returns the stored list itself, not a copy; it may be null, and an empty list stays
         * distinct from null.
         */
        public List<String> getSeatNumber() {
            return seatNumber;
        }

        /**
         * Keeps the caller's list reference as is; for Java serialization of the enclosing object
         * to succeed, the list implementation passed here must itself be serializable, for example
         * ArrayList.
         */
        public void setSeatNumber(List<String> seatNumber) {
            this.seatNumber = seatNumber;
        }

        /**
         * Coordinates are strings; Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on malformed text, so check before converting.
         */
        public String getBoardingX() {
            return boardingX;
        }

        public void setBoardingX(String boardingX) {
            this.boardingX = boardingX;
        }

        public String getBoardingY() {
            return boardingY;
        }

        public void setBoardingY(String boardingY) {
            this.boardingY = boardingY;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierAbbreviation() {
            return supplierAbbreviation;
        }

        public void setSupplierAbbreviation(String supplierAbbreviation) {
            this.supplierAbbreviation = supplierAbbreviation;
        }

        /**
         * Assigned and returned unchanged; no format check is applied, so the value is whatever
         * was last set.
         */
        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

    }


}
