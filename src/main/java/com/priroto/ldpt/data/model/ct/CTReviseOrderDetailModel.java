/*
 * Holds an order's trip, price, province and insurance text fields plus a list of per-passenger
 * ticket entries. Both the model and its nested entry type implement Serializable. Values move
 * only through plain setters and getters, with no derivation or checking.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM derives one from the class structure. Adding,
 * removing or retyping a field therefore changes it, and previously serialized instances will no
 * longer read back.
 */
public class CTReviseOrderDetailModel extends BaseModel<CTReviseOrderDetailModel> implements Serializable {

    private String orderNo;
    private String takeTicketCode;
    private String boardStationName;
    private String arriveStationName;
    private String schedulingCode;
    private String departDate;
    private String departTime;
    private String ticketTotalPrice;
    private String insuranceTotalPrice;
    private String totalOrderPrice;
    private String provinceCode;
    private String insurancePrice;
    private String insuranceSupplierName;
    private String insuranceProductName;
    private String insuranceProductId;
    /**
     * Java serialization writes each element of this list along with the model. Every entry must
     * be serializable, and so must the List implementation passed to the setter.
     */
    private List<lptTicketResp> lptTicketRespList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTakeTicketCode() {
        return takeTicketCode;
    }

    public void setTakeTicketCode(String takeTicketCode) {
        this.takeTicketCode = takeTicketCode;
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

    public String getTicketTotalPrice() {
        return ticketTotalPrice;
    }

    public void setTicketTotalPrice(String ticketTotalPrice) {
        this.ticketTotalPrice = ticketTotalPrice;
    }

    public String getTotalOrderPrice() {
        return totalOrderPrice;
    }

    public void setTotalOrderPrice(String totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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

    /**
     * Returns the stored list, not a copy, so changes made through it change this model.
     */
    public List<lptTicketResp> getLptTicketRespList() {
        return lptTicketRespList;
    }

    public void setLptTicketRespList(List<lptTicketResp> lptTicketRespList) {
        this.lptTicketRespList = lptTicketRespList;
    }

    /**
     * Declares Serializable so that its instances can be written as part of the outer model's
     * list. It is a distinct class from CTRefundTicketQueryModel.passengerInfo even where field
     * names match, so moving data between the two means copying each field.
     */
    public static class lptTicketResp implements java.io.Serializable{

        private String name;
        private String phone;
        private String certType;
        private String certCode;
        private String isTakeTicket;
        private String ticketType;
        private String seatNumber;
        private String ticketGateName;
        private String ticketPrice;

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

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }
    }
}
