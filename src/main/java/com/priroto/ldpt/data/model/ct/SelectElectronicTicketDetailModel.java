/*
 * Wraps a list of electronic-ticket detail records of the nested ticketDetail type. Each record
 * holds order, route, departure, price, passenger, seat, gate and ticket-number fields as strings.
 * Setters store values unchanged and getters return them; the length ranges noted beside some
 * fields are not enforced anywhere here. The outer object only holds the list reference, so the
 * filler and the readers share one list.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The class supplies itself as BaseModel's type argument; the implicit constructor leaves the list
 * null until it is set.
 */
public class SelectElectronicTicketDetailModel extends BaseModel<SelectElectronicTicketDetailModel> {

    /**
     * The field is null until setTicketDetailList runs. Readers need to handle that case as well
     * as an empty list.
     */
    private List<ticketDetail> ticketDetailList;

    /**
     * Returns the stored list itself, so edits through it change this object's records.
     */
    public List<ticketDetail> getTicketDetailList() {
        return ticketDetailList;
    }

    /**
     * Keeps the caller's reference without copying; later changes to that list show up here.
     */
    public void setTicketDetailList(List<ticketDetail> ticketDetailList) {
        this.ticketDetailList = ticketDetailList;
    }

    /**
     * Records are Serializable, so every field must stay serializable; all fields shown are
     * Strings.
     */
    public static class ticketDetail implements Serializable {
        //orderCode String[1,50]	车票订单号
        private String orderCode;
        //scheduling_code	String[1,20]	班次编码
        private String schedulingCode;
        //departure_date_str	String[1,20]	出发时间时间戳
        private String departureDateStr;
        //出发站名称
        private String departureStationName;
        //到达站名称
        private String arriveStationName;
        //到达区域名称
        private String arrivalRegionName;
        //departure_date	String[1,20]	出发时间
        private String departureDate;
        //票价
        private String ticketPrice;
        //车票类型
        private String ticketType;
        //passenger_name	String[1,20]	乘车人
        private String name;
        //证件号
        private String certCode;
        //上车站地址
        private String boardStationAddress;
        //departure_date_week	String[1,20]	周天文字
        private String weekDayDesc;
        //票价上限
        private String upperLimitTicketPrice;
        //departure_time	String[1,20]	发车时间
        private String departureTime;
        //电子票号
        private String electronicTicketNo;
        //电子客票通知	electronic_ticket_notice	String[1,200]
        private String electronicTicketNotice;
        //seat_number	String[1,20]	座位号
        private String seatNumber;
        //electronic_ticket_no	String[1,20]	电子票检票号
        private String ticketNo;
        //gate_name	String[1,50]	检票口
        private String ticketGateName;


        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getSchedulingCode() {
            return schedulingCode;
        }

        public void setSchedulingCode(String schedulingCode) {
            this.schedulingCode = schedulingCode;
        }

        /**
         * Both the upper-limit price and ticketPrice are text, so comparing them needs numeric
         * parsing: as strings, "9" sorts after "10".
         */
        public String getUpperLimitTicketPrice() {
            return upperLimitTicketPrice;
        }

        public void setUpperLimitTicketPrice(String upperLimitTicketPrice) {
            this.upperLimitTicketPrice = upperLimitTicketPrice;
        }

        public String getBoardStationAddress() {
            return boardStationAddress;
        }

        public void setBoardStationAddress(String boardStationAddress) {
            this.boardStationAddress = boardStationAddress;
        }

        public String getDepartureStationName() {
            return departureStationName;
        }

        public void setDepartureStationName(String departureStationName) {
            this.departureStationName = departureStationName;
        }

        public String getArriveStationName() {
            return arriveStationName;
        }

        public void setArriveStationName(String arriveStationName) {
            this.arriveStationName = arriveStationName;
        }

        /**
         * The weekday text is stored independently of departureDate and is never computed from it.
         */
        public String getWeekDayDesc() {
            return weekDayDesc;
        }

        public void setWeekDayDesc(String weekDayDesc) {
            this.weekDayDesc = weekDayDesc;
        }

        public String getArrivalRegionName() {
            return arrivalRegionName;
        }

        public void setArrivalRegionName(String arrivalRegionName) {
            this.arrivalRegionName = arrivalRegionName;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getTicketGateName() {
            return ticketGateName;
        }

        public void setTicketGateName(String ticketGateName) {
            this.ticketGateName = ticketGateName;
        }

        /**
         * This accessor pair works on a field declared just below it; field order does not matter
         * in Java.
         */
        public String getDepartureRegionName() {
            return departureRegionName;
        }

        public void setDepartureRegionName(String departureRegionName) {
            this.departureRegionName = departureRegionName;
        }

        /**
         * The departure region has no counterpart filled from departureStationName; each is set on
         * its own.
         */
        private String departureRegionName;

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        /**
         * departureDateStr and departureDate are separate strings. Nothing here converts between
         * them or checks that they agree.
         */
        public String getDepartureDateStr() {
            return departureDateStr;
        }

        public void setDepartureDateStr(String departureDateStr) {
            this.departureDateStr = departureDateStr;
        }

        /**
         * electronicTicketNo and ticketNo are two distinct fields; the code keeps them apart and
         * never copies one into the other.
         */
        public String getElectronicTicketNo() {
            return electronicTicketNo;
        }

        public void setElectronicTicketNo(String electronicTicketNo) {
            this.electronicTicketNo = electronicTicketNo;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getElectronicTicketNotice() {
            return electronicTicketNotice;
        }

        public void setElectronicTicketNotice(String electronicTicketNotice) {
            this.electronicTicketNotice = electronicTicketNotice;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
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

        /**
         * The passenger name maps to the name property here, and the record holds no other
         * passenger identity fields besides certCode.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The certificate code is stored as given, without a paired certificate type in this
         * record.
         */
        public String getCertCode() {
            return certCode;
        }

        public void setCertCode(String certCode) {
            this.certCode = certCode;
        }
    }

}
