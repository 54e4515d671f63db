/*
 * Models the scheduling list: schedulingArray holds instances of this same class, so one type is
 * both the response, with total and the list, and each row, with times, stations, car type, price
 * and ids. All fields are Strings, stored and returned unchanged and null until set. The field
 * names match those of SelectSchedulingDetailModel.Scheduling, which holds a fuller set for one
 * record.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * 查询班次
 */
public class SelectSchedulingModel extends BaseModel<SelectSchedulingModel> {

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String total;

    /**
     * Returns the stored list, not a copy; each element's own schedulingArray and total are
     * separate fields that the type leaves to whoever fills them.
     */
    public List<SelectSchedulingModel> getSchedulingArray() {
        return schedulingArray;
    }

    public void setSchedulingArray(List<SelectSchedulingModel> schedulingArray) {
        this.schedulingArray = schedulingArray;
    }

    private List<SelectSchedulingModel> schedulingArray;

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

    private String departTime;
    private String carType;
    private String seating;
    private String departDate;
    private String departStation;
    private String arriveStation;


    /**
     * The price is text, so compare it numerically only after parsing; as Strings, "8.5" sorts
     * after "12".
     */
    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    private String ticketPrice;

    /**
     * standbyTicket is a String as well, so checking whether any remain means parsing it and
     * handling null.
     */
    public String getStandbyTicket() {
        return standbyTicket;
    }

    public void setStandbyTicket(String standbyTicket) {
        this.standbyTicket = standbyTicket;
    }

    private String standbyTicket;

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

    /**
     * weekSeveral is stored as given; this class does not derive it from departDate.
     */
    public String getWeekSeveral() {
        return weekSeveral;
    }

    public void setWeekSeveral(String weekSeveral) {
        this.weekSeveral = weekSeveral;
    }

    private String weekSeveral;

    /**
     * identification is a plain String held per row, set and read without checks.
     */
    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    private String identification;
}
