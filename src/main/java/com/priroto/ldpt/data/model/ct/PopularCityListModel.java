/*
 * With getters only and no setters, every value reaches an instance from outside this class, for
 * example by deserializing the response.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * 热门城市列表的返回值; regionInfoList 里的每一项也是 PopularCityListModel
 */
public class PopularCityListModel extends BaseModel<PopularCityListModel> {

    /**
     * 省份代码
     */
    private String provinceCode;

    /**
     * 城市名称
     */
    private String regionName;

    /**
     * 热门城市集合
     */
    private List<PopularCityListModel> regionInfoList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Returns the held list itself, not a copy; it is null when the response had none.
     */
    public List<PopularCityListModel> getRegionInfoList() {
        return regionInfoList;
    }
}
