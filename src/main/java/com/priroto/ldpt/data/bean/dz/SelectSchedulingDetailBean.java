/*
 * Holds three string ids, for a schedule, a line station and a schedule action, with plain getters
 * and setters.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectSchedulingDetailBean extends BaseBean<SelectSchedulingDetailBean> {
    private String schedulingId;//班次ID
    /**
     * Independent of schedulingId, and nothing here checks that the station lies on that schedule.
     */
    private String lineStationId;//站点ID
    /**
     * Stays null unless set, because no constructor assigns it.
     */
    private String actionId;//班次动作id


    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getLineStationId() {
        return lineStationId;
    }

    public void setLineStationId(String lineStationId) {
        this.lineStationId = lineStationId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
