/*
 * Unlike the response models it does not extend BaseModel and has setters as well as getters, so
 * code can fill one instance per stored row and read it back.
 */
package com.priroto.ldpt.data.model.ct;

/**
 * 城市选择的历史记录(本地数据库 records 表: code 省份代码, name 城市名称)
 */
public class HistoryModel {

    /**
     * 省份代码
     */
    private String provinceCode;

    /**
     * 城市名称
     */
    private String regionName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
