/*
 * Holds the figures for refunding a ticket order, together with one nested order record that in
 * turn holds a list of per-passenger ticket records. All three types are plain field holders:
 * every value is a String or a list, and no method parses, checks or derives anything. Data
 * therefore moves only by setters and getters, and a caller reaches passenger data through
 * getOrderDetail().getPassengerInfo(). Both nested types are static, so each can be created and
 * filled on its own before being attached to its parent with the matching setter.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * Every amount and rate is kept as text, so a value such as "12.50" stays a String here. A caller
 * must parse it before doing arithmetic, and must handle null, because any field never set stays
 * null.
 */
public class CTRefundTicketQueryModel extends BaseModel<CTRefundTicketQueryModel>{
    /**
     * This field and OrderDetail.serviceCharge are separate fields in separate objects, so setting
     * one never changes the other.
     */
    private String serviceCharge;//退票收取的手续费金额
    private String feeRate;//退票手续费比例
    /**
     * OrderDetail has its own refundServiceCharge. Nothing copies values between the two, so code
     * that fills one and reads the other will see null.
     */
    private String refundServiceCharge;//退款单-待退服务费合计
    /**
     * Nothing computes this from ticketAmount, insuranceAmount or the charges. It holds whatever
     * value was set, so keeping the figures consistent with each other is up to the code that
     * fills them.
     */
    private String refundAmount;//退款单-应退总金额
    private String ticketAmount;//订单总票价
    private String insuranceAmount;//保险总金额
    private String insuranceRemark;//保险退票规则

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getRefundServiceCharge() {
        return refundServiceCharge;
    }

    public void setRefundServiceCharge(String refundServiceCharge) {
        this.refundServiceCharge = refundServiceCharge;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(String ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getInsuranceRemark() {
        return insuranceRemark;
    }

    public void setInsuranceRemark(String insuranceRemark) {
        this.insuranceRemark = insuranceRemark;
    }

    /**
     * Stays null until setOrderDetail is called. Chained reads such as
     * getOrderDetail().getOrderNo() throw NullPointerException on a model where it was never set.
     */
    private OrderDetail orderDetail;

    /**
     * Returns the stored instance itself, so changes made through the returned object are visible
     * in this model.
     */
    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Combines order, trip, insurance, pickup and refund fields in one type. Every field is
     * independent, and no getter computes its value from another field. Being a static nested
     * class, it needs no enclosing CTRefundTicketQueryModel instance to be constructed.
     */
    public static class OrderDetail{


        private String orderDate;//下单日期           String
        private String boardStationName;//出发站                String
        private String arriveStationName;//目的站                String
        private String schedulingCode;//班次代码               String
        private String departDate;//出行时间 出行日期        String
        private String departTime;//发车时间               String
        /**
         * Nothing here sums the per-passenger serviceAmount values or the per-order serviceCharge
         * into this total. If they disagree, each getter still returns its own stored text.
         */
        private String totalServiceCharge;//服务费合计       String
        private String ticketTotalPrice;//订单票价合计        String
        private String insuranceTotalPrice;//保险总价           String
        private String boardStationAddress;//上车点地址          String
        private String arriveStationAddress;//"下车点地址"      String
        private String orderStatus;//订单状态描述           String
        private String ticketSupplierCode;//票商编号               String
        private String insuranceProductId;//保险产品ID            String
        private String insuranceSupplierId;//保险商编码             String
        private String insuranceSupplierName;//保险商名称             String
        private String insuranceProductName;//保险产品名称           String
        private String insuranceDescribe;//保险行程处详情        String
        private String orderNo;//订单号     String
        private String serviceCharge;//单笔服务费            String
        private String insurancePrice;//单笔保险价格          String
        private String payTime;//支付时间                 String
        /**
         * The order-level pickup code and password are separate from the per-passenger
         * takeTicketCode and takeTicketPassword. The password is spelled takeTicketPw here and
         * takeTicketPassword in passengerInfo, so anything that matches fields by name must use
         * each spelling where it belongs.
         */
        private String takeTicketCode;//取票码 到付订单 String
        private String takeTicketPw;//取票密码  到付订单 String
        private String thirdOrderCode;//第三方订单号         String
        /**
         * Both countdowns are text with no unit fixed by this code. Parse them before comparing
         * them; the string "90" sorts before "120" only numerically, not as text.
         */
        private String payCountdown;//支付倒计时              String
        private String refundCountdown;//退票倒计时           String
        private String orderDescribe;//退票规则              String
        private String boardStationId;//上车点ID                   String
        private String totalOrderPrice;//总订单金额                  String
        /**
         * The state code and the orderStatus description are stored independently, so setting one
         * leaves the other unchanged. Branch on the code and display the description.
         */
        private String orderStateCode;//订单状态码                  String

        /**
         * These refund fields sit beside the order fields in the same object. They stay null
         * unless they are set explicitly.
         */
        private String refundApplyTime;//退款申请时间          String
        private String refundHandleTime;//退款处理时间         String
        private String refundServiceCharge;//服务费合计       String
        /**
         * Nothing relates this value to shouldRefundTotalAmount. Any difference between the two is
         * only visible by parsing and comparing them.
         */
        private String actualRefundAmount;//实际退款金额      String
        private String refundSerialNumber;//退款流水号         String
        private String shouldRefundTotalAmount;//应退款总金额       String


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

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getTicketTotalPrice() {
            return ticketTotalPrice;
        }

        public void setTicketTotalPrice(String ticketTotalPrice) {
            this.ticketTotalPrice = ticketTotalPrice;
        }

        public String getShouldRefundTotalAmount() {
            return shouldRefundTotalAmount;
        }

        public void setShouldRefundTotalAmount(String shouldRefundTotalAmount) {
            this.shouldRefundTotalAmount = shouldRefundTotalAmount;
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

        /**
         * Reads a field declared further down the class. Java allows methods to refer to fields
         * declared later, so this ordering has no effect on behaviour.
         */
        public String getInsuranceSupplierAbbreviation() {
            return insuranceSupplierAbbreviation;
        }

        public void setInsuranceSupplierAbbreviation(String insuranceSupplierAbbreviation) {
            this.insuranceSupplierAbbreviation = insuranceSupplierAbbreviation;
        }

        private String insuranceSupplierAbbreviation;//保险商简称


        /**
         * The field has the same name as the nested type passengerInfo. Java resolves the name by
         * context, so inside List<passengerInfo> it means the class and elsewhere the field. The
         * list is null until setPassengerInfo is called.
         */
        private List<passengerInfo> passengerInfo;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this order record.
         */
        public List<passengerInfo> getPassengerInfo() {
            return passengerInfo;
        }

        public void setPassengerInfo(List<passengerInfo> passengerInfo) {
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

        public String getTotalServiceCharge() {
            return totalServiceCharge;
        }

        public void setTotalServiceCharge(String totalServiceCharge) {
            this.totalServiceCharge = totalServiceCharge;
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

        public String getBoardStationId() {
            return boardStationId;
        }

        public void setBoardStationId(String boardStationId) {
            this.boardStationId = boardStationId;
        }

        public String getActualRefundAmount() {
            return actualRefundAmount;
        }

        public void setActualRefundAmount(String actualRefundAmount) {
            this.actualRefundAmount = actualRefundAmount;
        }
    }

    /**
     * Holds one passenger's ticket within an order and serves as the element type of OrderDetail's
     * passenger list. Its lowercase name has to be kept in any code that refers to the type.
     */
    public static class passengerInfo{
        private String name;//乘车人姓名            String
        private String certType;//证件类型           String
        private String certCode;//乘车人证件号       String
        /**
         * Because the flag is text, "1".equals(getIsChild()) tests it without risking a
         * NullPointerException when the value was never set.
         */
        private String isChild;//是否儿童 1=是 0=否  String
        private String phone;//手机号码                    String
        private String ticketPrice;//票价                   String
        private String id;//乘车人ID                    String
        /**
         * Nothing checks that this sub-order number belongs to the enclosing OrderDetail.orderNo.
         */
        private String orderNoSub;//子订单号           String
        private String ticketNo;//票号                             String
        /**
         * ticketState and ticketStateDesc are set independently. Logic should test the state code,
         * and the description should be used only for display.
         */
        private String ticketState;//票状态代码    String
        private String seatNumber;//座位号             String
        private String isTakeTicket;//是否已取票 1=是 0=否  String
        private String ticketGateName;//网检口名称        String
        private String ticketStateDesc;//票状态汉字描述    String
        /**
         * This is the per-passenger copy of the pickup details, separate from
         * OrderDetail.takeTicketCode and OrderDetail.takeTicketPw.
         */
        private String takeTicketCode;//取票码   String
        private String ticketType;//票种  String
        private String takeTicketPassword;//取票密码    String

        public String getTicketGateName() {
            return ticketGateName;
        }

        public void setTicketGateName(String ticketGateName) {
            this.ticketGateName = ticketGateName;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getOrderNoSub() {
            return orderNoSub;
        }

        public void setOrderNoSub(String orderNoSub) {
            this.orderNoSub = orderNoSub;
        }

        public String getIsChild() {
            return isChild;
        }

        public void setIsChild(String isChild) {
            this.isChild = isChild;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTakeTicketPassword() {
            return takeTicketPassword;
        }

        public void setTakeTicketPassword(String takeTicketPassword) {
            this.takeTicketPassword = takeTicketPassword;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getIsTakeTicket() {
            return isTakeTicket;
        }

        public void setIsTakeTicket(String isTakeTicket) {
            this.isTakeTicket = isTakeTicket;
        }

        public String getTicketStateDesc() {
            return ticketStateDesc;
        }

        public void setTicketStateDesc(String ticketStateDesc) {
            this.ticketStateDesc = ticketStateDesc;
        }

        public String getCertCode() {
            return certCode;
        }

        public void setCertCode(String certCode) {
            this.certCode = certCode;
        }

        /**
         * Per-ticket fee stored as text. No code checks that these values add up to
         * OrderDetail.totalServiceCharge. The field is declared between accessors, which changes
         * nothing at runtime.
         */
        private String serviceAmount;//子订单服务费

        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getTicketState() {
            return ticketState;
        }

        public void setTicketState(String ticketState) {
            this.ticketState = ticketState;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTakeTicketCode() {
            return takeTicketCode;
        }

        public void setTakeTicketCode(String takeTicketCode) {
            this.takeTicketCode = takeTicketCode;
        }
    }
}
