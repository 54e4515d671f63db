/*
 * Request bean for the station list, holding province code, region code and station type, in the
 * same order as the parameters of TicketContract.StationList.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class StationListBean extends BaseBean<StationListBean> {

    /**
     * 省份代码
     */
    private String provinceCode;

    /**
     * 区域代码
     */
    private String regionCode;

    /**
     * 车站类型
     */
    private String stationType;

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }
}
