/*
 * Unlike PassengerModel it has a setter for every field, so an order screen can fill one instance
 * per traveller. It neither extends BaseModel nor implements Serializable. All flags are coded
 * strings, not booleans or ints.
 */
package com.priroto.ldpt.data.model.passenger;

/**
 * 下单(orderReg / addOrder)报文里的乘客信息。
 * 报文由 fastjson 的 JSONObject 拼装, fastjson 通过 getter 取值, 所以每个字段都要有 getter。
 */
public class JsonPassengerModel {

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 证件类型
     */
    private String certType;

    /**
     * 证件号
     */
    private String certCode;

    /**
     * 是否取票人: 00-取票; 01-不取票
     */
    private String isTakeTicket;

    /**
     * 票种: 1-全票; 0-半票
     */
    private String ticketType;

    /**
     * 服务费
     */
    private String serviceAmount;

    /**
     * 是否儿童: 0-否
     */
    private String isChild;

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

    /**
     * Expects "00" or "01" as described on the field; any other string is stored as is.
     */
    public void setIsTakeTicket(String isTakeTicket) {
        this.isTakeTicket = isTakeTicket;
    }

    public String getTicketType() {
        return ticketType;
    }

    /**
     * Uses the same "1"/"0" coding as PassengerModel.allOrHalf, so that value can be copied across
     * unchanged.
     */
    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    /**
     * A String like ScheduleSearch.getServiceAmount, so that value can be passed over without
     * conversion.
     */
    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getIsChild() {
        return isChild;
    }

    /**
     * Stored without checks; only "0" is described by the field's comment.
     */
    public void setIsChild(String isChild) {
        this.isChild = isChild;
    }
}
