/*
 * Request bean for schedule lookup on a custom-bus line. It holds line code, line id and activity
 * id, lists of departure dates and boarding station ids, and paging.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

import java.util.List;

public class SelectSchedulingBean extends BaseBean<SelectSchedulingBean> {

    /**
     * 线路编码
     */
    private String lineCode;

    /**
     * 线路ID
     */
    private String lineId;

    /**
     * 活动ID
     */
    private String actionId;

    /**
     * 出发日期
     */
    private List<String> departDate;

    /**
     * 上车站点ID
     */
    private List<String> aboardStationId;

    /**
     * 当前页
     */
    private String currPage;

    /**
     * 每页条数
     */
    private String pageSize;

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * Takes a list, so several dates can go in one request; the field keeps the caller's list
     * reference, so later changes to that list show here.
     */
    public void setDepartDate(List<String> departDate) {
        this.departDate = departDate;
    }

    public void setAboardStationId(List<String> aboardStationId) {
        this.aboardStationId = aboardStationId;
    }

    /**
     * Paging is a String here, unlike the int paging in the other beans, so pass text such as "1"
     * and "10".
     */
    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
