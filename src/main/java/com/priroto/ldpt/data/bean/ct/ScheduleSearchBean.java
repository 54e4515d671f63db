/*
 * Collects the filters for a schedule search. These are the departure date and time range, the
 * boarding and arrival points each given as region name, region code and station id, and a
 * province code and a scheduling code. All ten fields are strings with plain accessors, so values
 * such as a time range stay in whatever text form the caller supplies. Any field not set stays
 * null.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class ScheduleSearchBean extends BaseBean<ScheduleSearchBean> {
    /**
     * 	出发日期
     */
    private String departDate;
    /**
     *  出发时间范围
     */
    private String departTime;
    /**
     *  上车区域名称
     */
    private String boardRegionName;
    /**
     *  上车区域代码
     */
    private String boardRegionCode;


    /**
     *  上车站点ID
     */
    private String boardStationId;


    /**
     *  到达区域名称
     */
    private String arriveRegionName;
    /**
     *  到达区域代码
     */
    private String arriveRegionCode;


    /**
     *  到达站点ID
     */
    private String arriveStationId;

    /**
     *  省份
     */
    private String provinceCode;

    /**
     *  调度单号
     */
    private String schedulingCode;

    /**
     * Declared last among the fields but accessed first here; member order has no effect on
     * behaviour.
     */
    public String getSchedulingCode() {
        return schedulingCode;
    }

    public void setSchedulingCode(String schedulingCode) {
        this.schedulingCode = schedulingCode;
    }

    /**
     * Separate from both region codes, and nothing here checks that the regions belong to this
     * province.
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    /**
     * A range held as one string; no start or end is parsed out of it.
     */
    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getBoardRegionName() {
        return boardRegionName;
    }

    public void setBoardRegionName(String boardRegionName) {
        this.boardRegionName = boardRegionName;
    }

    /**
     * Region name and code are separate fields, and setting one never updates the other, so a
     * caller changing the region must set both.
     */
    public String getBoardRegionCode() {
        return boardRegionCode;
    }

    public void setBoardRegionCode(String boardRegionCode) {
        this.boardRegionCode = boardRegionCode;
    }

    /**
     * A station narrows the boarding point below region level. It stays null unless set, because
     * no constructor assigns a default.
     */
    public String getBoardStationId() {
        return boardStationId;
    }

    public void setBoardStationId(String boardStationId) {
        this.boardStationId = boardStationId;
    }

    public String getArriveRegionName() {
        return arriveRegionName;
    }

    public void setArriveRegionName(String arriveRegionName) {
        this.arriveRegionName = arriveRegionName;
    }

    /**
     * Mirrors the boarding trio; the arrival name, code and station id are likewise independent of
     * each other.
     */
    public String getArriveRegionCode() {
        return arriveRegionCode;
    }

    public void setArriveRegionCode(String arriveRegionCode) {
        this.arriveRegionCode = arriveRegionCode;
    }

    public String getArriveStationId() {
        return arriveStationId;
    }

    public void setArriveStationId(String arriveStationId) {
        this.arriveStationId = arriveStationId;
    }
}
