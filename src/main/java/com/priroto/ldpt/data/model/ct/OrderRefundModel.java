/*
 * Holds the data of one ticket order together with its refund figures: identifiers, route and
 * departure, prices and charges, insurance details, countdowns and refund times, plus a list of
 * per-passenger ticket records of the nested passengerInfo type. Every field except the passenger
 * list is a String. Each setter stores its argument unchanged and the matching getter returns it.
 * Nothing here parses, checks or derives one value from another, so consistency between related
 * fields is up to whoever fills the object. Fields never set stay null.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * Passes its own type as the type argument of BaseModel, so anything in the base class typed on
 * that parameter works with OrderRefundModel itself. With no constructor declared, Java's implicit
 * no-argument one leaves every field null until a setter runs.
 */
public class OrderRefundModel extends BaseModel<OrderRefundModel> {
   //订单编号	orderNo	String
   private String orderNo;
   //退款流水号	refundSerialNumber	String
    private String refundSerialNumber;
    //第三方订单号	thirdOrderCode	String
   private String thirdOrderCode;
   //下单时间	orderDate	String
   private String orderDate;
   //乘车人信息	passengerInfo	passengerInfoDto对象[]
    private List<passengerInfo> passengerInfo;
    //订单状态	orderStatus	String
    private String orderStatus;
    //起点车站	boardStationName	String
    private String boardStationName;
    //终点车站	arriveStationName	String
    private String arriveStationName;
    //班次编码	schedulingCode	String
    private String schedulingCode;
    //出发日期	departDate	String
    private String departDate;
    //出发时间	departTime	String
    private String departTime;
    //保险单价	insurancePrice	String
    private String insurancePrice;
    //车票总价	ticketTotalPrice	String
    private String ticketTotalPrice;
    //总应退款金额	shouldRefundTotalAmount	String
    private String shouldRefundTotalAmount;
    //总订单价格	totalOrderPrice	String
    private String totalOrderPrice;
    //保险总价	insuranceTotalPrice	String
    private String insuranceTotalPrice;
    //起点车站编码	boardStationId	String
    private String boardStationId;
    //起点车站地址	boardStationAddress	String
    private String boardStationAddress;
    //终点车站地址	arriveStationAddress	String
    private String arriveStationAddress;
    //车票商家标识	ticketSupplierCode	String
    private String ticketSupplierCode;
    //保险产品ID	insuranceProductId	String
    private String insuranceProductId;
    //保险供应商ID	insuranceSupplierId	String
    private String insuranceSupplierId;
    //保险供应商名称	insuranceSupplierName	String
    private String insuranceSupplierName;
    //保险产品名称	insuranceProductName	String
    private String insuranceProductName;
    //纸质票取票码	takeTicketCode	String
    private String takeTicketCode;
    //保险缩写	insuranceSupplierAbbreviation	String
    private String insuranceSupplierAbbreviation;
    //支付倒计时（秒）	payCountdown	String
    private String payCountdown;
    //退款倒计时（秒）	refundCountdown	String
    private String refundCountdown;
    //订单描述	orderDescribe	String
    private String orderDescribe;
    //退款申请时间	refundApplyTime	String
    private String refundApplyTime;
    //退款处理时间	refundHandleTime	String
    private String refundHandleTime;
    //退票服务费	refundServiceCharge	String
    private String refundServiceCharge;
    //实际退款金额	actualRefundAmount	String
    private String actualRefundAmount;
    //支付时间	payTime	String
    private String payTime ;
    //手续费	serviceCharge	String
    private String serviceCharge;
    //保险说明	insuranceDescribe	String
    private String insuranceDescribe;
    //订单状态码	orderStateCode	String
    private String orderStateCode;
    //取票密码（一体票、电子客票取票码）	takeTicketPw	String
    private String takeTicketPw;

    //乘车人信息
    public static class passengerInfo {
        //id	String	退票购票标识
        private String id;
        //乘车人姓名	name	String
        private String name;
        //手机号	phone	String
        private String phone;
        //证件类型	certType	String
        private String certType;
        //证件号码	certCode	String
        private String certCode;
        //是否已出票	isTakeTicket	String
        private String isTakeTicket;
        //车票类型	ticketType	String
        private String ticketType;
        //服务费	serviceAmount	String
        private String serviceAmount;
        //是否儿童票	isChild	String
        private String isChild;
        //座位号	seatNumber	String
        private String seatNumber;
        //检票口	ticketGateName	String
        private String ticketGateName;
        //子订单编号	orderNoSub	String
        private String orderNoSub;
        //票号	ticketNo	String
        private String ticketNo;
        //票价	ticketPrice	String
        private String ticketPrice;
        //纸质票取票密码	takeTicketPassword	String
        private String takeTicketPassword;
        //纸质票取票码	takeTicketCode	String
        private String takeTicketCode;
        //车票状态	ticketState	String
        private String ticketState;
        //车票状态文本	ticketStateDesc	String
        private String ticketStateDesc;

        /**
         * The nested passengerInfo type is one entry of the outer passenger list and holds only
         * its own copies of values. Its id, the outer orderNo and its orderNoSub are three
         * separate strings that nothing here cross-checks.
         */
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

        /**
         * Returned exactly as set; no format or length is enforced on the phone text.
         */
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
         * Certificate type and certificate code are independent strings, so setting one never
         * clears or checks the other.
         */
        public String getCertCode() {
            return certCode;
        }

        public void setCertCode(String certCode) {
            this.certCode = certCode;
        }

        /**
         * The flag is text rather than a boolean, so callers compare strings. Under JavaBeans
         * naming this accessor pair exposes a property called isTakeTicket, not takeTicket.
         */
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

        /**
         * This per-passenger amount is not summed into the order-level serviceCharge or
         * refundServiceCharge. For example, two passengers at "2.00" each and an order
         * serviceCharge of "3.00" are all kept as given, and nothing here turns the total into
         * "4.00".
         */
        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        /**
         * Like isTakeTicket, the child flag is a String, and the bean property name keeps the "is"
         * prefix.
         */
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

        /**
         * The order-level ticketTotalPrice is never computed from these per-passenger prices; both
         * are stored as supplied.
         */
        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        /**
         * The passenger-level take-ticket password and code are separate from the order-level
         * takeTicketPw and takeTicketCode. Writing one level never changes the other.
         */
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

        /**
         * The state value and its display text are set separately, so changing the state does not
         * refresh ticketStateDesc.
         */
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

    /**
     * The order number lives only on the outer object. Each passenger's orderNoSub is stored apart
     * from it, with no link between them.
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

    /**
     * The order date is kept as text in whatever format the caller supplies; no parsing happens
     * here.
     */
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

    /**
     * Departure date and departure time are two strings that a reader must join itself. Because
     * they are text, ordering only works if every value uses one fixed-width format: "10:05" sorts
     * before "9:05" as a string.
     */
    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    /**
     * The insurance unit price is not multiplied into insuranceTotalPrice. With a unit price of
     * "5" and three passengers, the total stays whatever was set rather than becoming "15".
     */
    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    /**
     * Money fields are Strings, so any arithmetic needs parsing first. Only the text handed to the
     * setter is kept.
     */
    public String getTicketTotalPrice() {
        return ticketTotalPrice;
    }

    public void setTicketTotalPrice(String ticketTotalPrice) {
        this.ticketTotalPrice = ticketTotalPrice;
    }

    /**
     * The amount that should be refunded, refundServiceCharge and actualRefundAmount are not tied
     * together. Setting "100" here and "5" as the charge does not make actualRefundAmount "95";
     * each holds only what its own setter received.
     */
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

    /**
     * orderStatus and orderStateCode are two independent strings. Updating one leaves the other
     * unchanged, so callers that use both must set both.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The ticket supplier code is independent of the insurance supplier fields further down.
     */
    public String getTicketSupplierCode() {
        return ticketSupplierCode;
    }

    public void setTicketSupplierCode(String ticketSupplierCode) {
        this.ticketSupplierCode = ticketSupplierCode;
    }

    /**
     * The insurance product id, supplier id, supplier name, product name and abbreviation are five
     * unrelated strings. None is looked up from another.
     */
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
     * This is the order-level take-ticket code, distinct from each passenger's takeTicketCode.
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

    /**
     * Returns the very list passed to the setter, or null if it was never set. Adding to or
     * removing from the returned list changes this object's passenger data directly.
     */
    public List<passengerInfo> getPassengerInfo() {
        return passengerInfo;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list are visible through this object.
     */
    public void setPassengerInfo(List<passengerInfo> passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    /**
     * The countdown is a number of seconds held as text and captured when it was set. It does not
     * tick down: "300" still reads "300" however long the object lives.
     */
    public String getPayCountdown() {
        return payCountdown;
    }

    public void setPayCountdown(String payCountdown) {
        this.payCountdown = payCountdown;
    }

    /**
     * The refund countdown behaves the same way as payCountdown, a fixed snapshot string in
     * seconds.
     */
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
     * The refund apply time and handle time are separate text values; nothing here checks that one
     * comes after the other.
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

    /**
     * The refund service charge is stored apart from serviceCharge, and neither is subtracted from
     * any amount here.
     */
    public String getRefundServiceCharge() {
        return refundServiceCharge;
    }

    public void setRefundServiceCharge(String refundServiceCharge) {
        this.refundServiceCharge = refundServiceCharge;
    }

    /**
     * The pay time is kept as text in the caller's format, unrelated to payCountdown.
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

    /**
     * The order-level take-ticket password is separate from each passenger's takeTicketPassword.
     */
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
     * The state code is paired only by convention with orderStatus; see the note on
     * getOrderStatus.
     */
    public String getOrderStateCode() {
        return orderStateCode;
    }

    public void setOrderStateCode(String orderStateCode) {
        this.orderStateCode = orderStateCode;
    }

    /**
     * The total order price is not computed from ticketTotalPrice plus insuranceTotalPrice; it is
     * whatever string was set.
     */
    public String getTotalOrderPrice() {
        return totalOrderPrice;
    }

    public void setTotalOrderPrice(String totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }

    /**
     * Only the boarding station carries an id field in this class; the arrival side has a name and
     * an address only.
     */
    public String getBoardStationId() {
        return boardStationId;
    }

    public void setBoardStationId(String boardStationId) {
        this.boardStationId = boardStationId;
    }

    /**
     * The actual refund amount holds only what its setter received; see getShouldRefundTotalAmount
     * for how the refund figures relate.
     */
    public String getActualRefundAmount() {
        return actualRefundAmount;
    }

    public void setActualRefundAmount(String actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }
}
