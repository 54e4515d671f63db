/*
 * Request bean that asks for a line's departure dates and stations by line id alone.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectDepartDateAndStationBean extends BaseBean<SelectDepartDateAndStationBean> {

    /**
     * 线路ID
     */
    private String lineId;

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }
}
