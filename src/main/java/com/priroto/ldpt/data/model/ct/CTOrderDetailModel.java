/*
 * Holds the detail of one ticket order: station, schedule, price, refund, revision and insurance
 * data, plus a list of per-passenger PassengerInfoModel entries. Both types implement
 * Serializable. Every scalar value is kept as a String, including amounts, countdowns and
 * flag-named fields such as isRevise, so parsing and comparison are left to callers. Accessors are
 * plain stores and reads with no validation or copying, and unset fields stay null.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so serializing an order also writes the passengerInfo list and its elements, which
 * is why PassengerInfoModel implements Serializable too. No serialVersionUID is declared, so the
 * JVM derives one from the class shape; changing the fields changes that value, after which
 * previously serialized instances will not read back.
 */
public class CTOrderDetailModel extends BaseModel<CTOrderDetailModel> implements Serializable {
    /**
     * A single declaration covers all scalar fields, and every one is a String that starts as
     * null. Money values such as totalOrderPrice, serviceCharge and actualRefundAmount are text,
     * so arithmetic needs parsing first: "12.5" + "3" concatenates to "12.53" unless both are
     * converted to numbers.
     */
    private String insuranceTotalPrice, boardStationId, insuranceSupplierId, ticketSupplierCode, totalServiceCharge,
            totalOrderPrice, serviceCharge, boardStationAddress, arriveStationAddress, insuranceSupplierName, insuranceProductId,
            takeTicketCode, insuranceProductName, schedulingCode, insuranceSupplierAbbreviation, orderDate, boardStationName, arriveStationName,
            departDate, departTime, orderNo, orderStatus, payCountdown, refundCountdown, orderDescribe, refundApplyTime,
            refundHandleTime, refundServiceCharge, payTime, takeTicketPw, insuranceDescribe, refundSerialNumber,
            isShowElectronicTicket, thirdOrderCode, insurancePrice,actualRefundAmount,orderStateCode,isRevise,reviseTime,newOrderCode,
            isRefundTicket;
    /**
     * Null until set; the list reference is stored and returned as is, so edits made through
     * getPassengerInfo change this object's data.
     */
    private List<PassengerInfoModel> passengerInfo;


    /**
     * Kept as a String, like isRevise and isShowElectronicTicket, so a caller tests it by string
     * comparison and must treat null as a separate case.
     */
    public String getIsRefundTicket() {
        return isRefundTicket;
    }

    public void setIsRefundTicket(String isRefundTicket) {
        this.isRefundTicket = isRefundTicket;
    }

    /**
     * newOrderCode, reviseTime and isRevise are set independently; nothing here ties a new order
     * code to the revise flag.
     */
    public String getNewOrderCode() {
        return newOrderCode;
    }

    public void setNewOrderCode(String newOrderCode) {
        this.newOrderCode = newOrderCode;
    }

    public String getReviseTime() {
        return reviseTime;
    }

    public void setReviseTime(String reviseTime) {
        this.reviseTime = reviseTime;
    }

    public String getIsRevise() {
        return isRevise;
    }

    public void setIsRevise(String isRevise) {
        this.isRevise = isRevise;
    }


    /**
     * totalServiceCharge and serviceCharge are separate strings; no method derives one from the
     * other.
     */
    public String getTotalServiceCharge() {
        return totalServiceCharge;
    }

    public void setTotalServiceCharge(String totalServiceCharge) {
        this.totalServiceCharge = totalServiceCharge;
    }

    public String getTotalOrderPrice() {
        return totalOrderPrice;
    }

    public void setTotalOrderPrice(String totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }

    public String getBoardStationId() {
        return boardStationId;
    }

    public void setBoardStationId(String boardStationId) {
        this.boardStationId = boardStationId;
    }

    /**
     * orderNo, thirdOrderCode and refundSerialNumber are independent identifiers stored verbatim;
     * no code here checks their format.
     */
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

    /**
     * A String here, unlike the int insurancePrice in the insurance-list model, so values carried
     * between the two types need conversion.
     */
    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    /**
     * Stored separately from refundServiceCharge; no code computes the refunded amount from the
     * order price minus the charge.
     */
    public String getActualRefundAmount() {
        return actualRefundAmount;
    }

    public void setActualRefundAmount(String actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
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

    /**
     * The order-level takeTicketCode and takeTicketPw exist alongside takeTicketCode and
     * takeTicketPassword on each passenger; these are separate fields and nothing copies one into
     * the other.
     */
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

    public List<PassengerInfoModel> getPassengerInfo() {
        return passengerInfo;
    }

    public void setPassengerInfo(List<PassengerInfoModel> passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    /**
     * Countdown values are strings, so any timer must parse them, and this class does not fix
     * their unit.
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

    public String getOrderDescribe() {
        return orderDescribe;
    }

    public void setOrderDescribe(String orderDescribe) {
        this.orderDescribe = orderDescribe;
    }

    /**
     * refundApplyTime and refundHandleTime are stored as text; any order between them is neither
     * enforced nor computed here.
     */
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

    /**
     * Text like the other time fields, so comparing or sorting needs parsing; string order matches
     * time order only if every value uses one fixed-width format.
     */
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
     * A String rather than a boolean, so whoever reads it decides which values mean yes and no.
     */
    public String getIsShowElectronicTicket() {
        return isShowElectronicTicket;
    }

    public void setIsShowElectronicTicket(String isShowElectronicTicket) {
        this.isShowElectronicTicket = isShowElectronicTicket;
    }

    /**
     * orderStateCode and orderStatus are two separate fields, and neither is derived from the
     * other.
     */
    public String getOrderStateCode() {
        return orderStateCode;
    }

    public void setOrderStateCode(String orderStateCode) {
        this.orderStateCode = orderStateCode;
    }

    /**
     * One passenger's ticket data. Being static nested, it holds no hidden reference to an
     * enclosing order. It is Serializable because the outer Serializable class holds a list of
     * these; a non-serializable element would make writing the order fail with
     * NotSerializableException.
     */
    public static class PassengerInfoModel implements Serializable {
        /**
         * Kept as given; no uniqueness across the passenger list is enforced, so duplicate ids are
         * possible.
         */
        private String id;
        private String name;
        private String phone;
        /**
         * certType and certCode are stored independently; no check ties a code's format to its
         * type.
         */
        private String certType;
        private String certCode;
        private String isTakeTicket;
        private String ticketType;
        /**
         * A separate string from the outer order's orderNo; no code checks that the two relate.
         */
        private String orderNoSub;
        private String seatNumber;
        private String ticketGateName;
        /**
         * serviceAmount and ticketPrice are text amounts, so adding them needs parsing first, as
         * with the order-level prices.
         */
        private String serviceAmount;
        /**
         * isChild and ticketType are both strings set on their own, so they can disagree, and
         * nothing reconciles them.
         */
        private String isChild;
        private String ticketNo;
        private String ticketPrice;
        private String takeTicketCode;
        private String takeTicketPassword;
        /**
         * ticketState and ticketStateDesc are set separately; the description is not derived from
         * the state.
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
