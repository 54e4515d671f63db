/*
 * Holds the data for registering an order: order number, the netticketid and platform strings,
 * route and departure text, insurance product details, three prices held as doubles, and a list of
 * passengers of the nested PassengerInfo type. Each setter stores its argument unchanged and each
 * getter returns it, with no checks or derived values. Unlike the refund model, prices are
 * primitive doubles, so an unset price reads as 0.0 rather than null.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * The class supplies itself as BaseModel's type argument and relies on Java's implicit no-argument
 * constructor, so String and list fields start as null and doubles as 0.0.
 */
public class OrderRegModel extends BaseModel<OrderRegModel> {

    private String orderNo;

    private String netticketid;

    private String platform;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    /**
     * Returned exactly as set; the name is used as it stands, and no relation to orderNo is
     * enforced.
     */
    public String getNetticketid() {
        return netticketid;
    }

    public void setNetticketid(String netticketid) {
        this.netticketid = netticketid;
    }

    /**
     * The platform is a free-form string; no allowed values are checked here.
     */
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    //起点站
    private String boardStationName;
    //终点站
    private String arriveStationName;
    //班次编号
    private String schedulingCode;
    //出发日期
    private String departDate;
    //出发时间
    private String departTime;
    //供应商
    private String insuranceSupplierName;
    //产品名字
    private String insuranceProductName;
    //产品编号
    private String nsuranceProductId;
    //保险单价
    private double insurancePrice;
    //保险总价
    private double insuranceTotalPrice;
    //车票总价
    private double ticketTotalPrice;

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

    /**
     * Under JavaBeans naming this accessor pair exposes a property spelled nsuranceProductId,
     * which is the name any bean-based mapping would see.
     */
    public String getNsuranceProductId() {
        return nsuranceProductId;
    }

    public void setNsuranceProductId(String nsuranceProductId) {
        this.nsuranceProductId = nsuranceProductId;
    }

    /**
     * A double defaults to 0.0, so a price that was never set cannot be told apart from a real
     * zero price. Values such as 0.1 are kept as the nearest binary double, with no rounding here.
     */
    public double getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    /**
     * The insurance total is not computed from insurancePrice and the passenger count; it holds
     * whatever was set, 0.0 by default.
     */
    public double getInsuranceTotalPrice() {
        return insuranceTotalPrice;
    }

    public void setInsuranceTotalPrice(double insuranceTotalPrice) {
        this.insuranceTotalPrice = insuranceTotalPrice;
    }

    /**
     * The ticket total is likewise stored, not summed from passengers, and defaults to 0.0.
     */
    public double getTicketTotalPrice() {
        return ticketTotalPrice;
    }

    public void setTicketTotalPrice(double ticketTotalPrice) {
        this.ticketTotalPrice = ticketTotalPrice;
    }

    /**
     * Returns the stored list itself, or null if never set. Changes made through it alter this
     * object's passengers.
     */
    public List<PassengerInfo> getPassengerInfo() {
        return passengerInfo;
    }

    public void setPassengerInfo(List<PassengerInfo> passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    /**
     * The field is declared after its accessors, which Java allows. It is shared by reference with
     * whatever list the setter received.
     */
    private List<PassengerInfo> passengerInfo;

    /**
     * This PassengerInfo type is distinct from the refund model's lowercase passengerInfo and
     * carries fewer fields: there are no id, price or ticket-number fields here.
     */
    public static class PassengerInfo {
        //乘车人信息
        //乘车人姓名	name
        private String name;
        //证件类型	certType
        private String certType;
        //证件号	certCode
        private String certCode;
        //手机号	phone
        private String phone;
        //是否已出票	isTakeTicket
        private String isTakeTicket;
        //车票类型	ticketType
        private String ticketType;
        //是否儿童票	isChild
        private String isChild;
        //座位号
        private String seatnumber;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getIsChild() {
            return isChild;
        }

        public void setIsChild(String isChild) {
            this.isChild = isChild;
        }

        /**
         * Under JavaBeans naming this pair exposes a property named seatnumber, not seatNumber as
         * in the refund model.
         */
        public String getSeatnumber() {
            return seatnumber;
        }

        public void setSeatnumber(String seatnumber) {
            this.seatnumber = seatnumber;
        }
    }
}
