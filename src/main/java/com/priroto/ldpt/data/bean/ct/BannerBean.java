/*
 * Request bean for the banner call, carrying a banner-slot type and a business type as Strings;
 * the setters store values with no checks.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class BannerBean extends BaseBean<BannerBean> {

    /**
     * 广告位类型
     */
    private String bannerType;

    /**
     * 业务类型
     */
    private String businessCodeType;

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setBusinessCodeType(String businessCodeType) {
        this.businessCodeType = businessCodeType;
    }
}
