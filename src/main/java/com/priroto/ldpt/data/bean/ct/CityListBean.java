/*
 * Holds one region entry together with its province as seven strings: province code and name, and
 * region code, name, spelling, initials and type. Each has a plain getter and setter with no
 * validation.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class CityListBean extends BaseBean<CityListBean> {
    private String provinceCode;
    /**
     * Spelling, initials and name are stored independently, and nothing here derives one from
     * another or keeps them in step.
     */
    private String regionSpell;
    private String regionName;
    private String regionInitials;
    private String regionCode;
    private String provinceName;
    /**
     * A free-form string, and the class defines no set of allowed region types.
     */
    private String regionType;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getRegionSpell() {
        return regionSpell;
    }

    public void setRegionSpell(String regionSpell) {
        this.regionSpell = regionSpell;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionInitials() {
        return regionInitials;
    }

    public void setRegionInitials(String regionInitials) {
        this.regionInitials = regionInitials;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }
}
