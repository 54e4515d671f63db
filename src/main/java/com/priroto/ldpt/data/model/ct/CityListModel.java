/*
 * Describes a region with its province, codes, name and spellings. The same type also serves as a
 * container, holding a list of initials and a list of nested regions of its own type, so one class
 * can represent both a grouping and its entries.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class CityListModel extends BaseModel<CityListModel> {

    private String provinceCode;
    private String provinceId;
    private String provinceName;
    private String regionCode;
    private String regionInitials;
    private String regionName;
    private String regionShortcutSpell;
    private String regionSpell;
    private String regionType;

    /**
     * Stays null unless set, and neither constructor fills it, so callers must check for null
     * before iterating.
     */
    private List<String> initialsList;
    /**
     * The element type is this same class, so regions can nest to any depth, and nothing here
     * limits or checks that depth. Both the nested list and the initials list remain null after
     * either constructor runs.
     */
    private List<CityListModel> regionInfoList;

    /**
     * Leaves every field null, for code that fills the model through setters.
     */
    public CityListModel() {
    }

    /**
     * All nine parameters are Strings, so arguments passed in the wrong order still compile and
     * silently land in the wrong fields. It sets only the scalar fields.
     */
    public CityListModel(String provinceCode, String provinceId, String provinceName, String regionCode, String regionInitials, String regionName, String regionShortcutSpell, String regionSpell, String regionType) {
        this.provinceCode = provinceCode;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.regionCode = regionCode;
        this.regionInitials = regionInitials;
        this.regionName = regionName;
        this.regionShortcutSpell = regionShortcutSpell;
        this.regionSpell = regionSpell;
        this.regionType = regionType;
    }

    public List<String> getInitialsList() {
        return initialsList;
    }

    public void setInitialsList(List<String> initialsList) {
        this.initialsList = initialsList;
    }

    public List<CityListModel> getRegionInfoList() {
        return regionInfoList;
    }

    public void setRegionInfoList(List<CityListModel> regionInfoList) {
        this.regionInfoList = regionInfoList;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionInitials() {
        return regionInitials;
    }

    public void setRegionInitials(String regionInitials) {
        this.regionInitials = regionInitials;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionShortcutSpell() {
        return regionShortcutSpell;
    }

    public void setRegionShortcutSpell(String regionShortcutSpell) {
        this.regionShortcutSpell = regionShortcutSpell;
    }

    public String getRegionSpell() {
        return regionSpell;
    }

    public void setRegionSpell(String regionSpell) {
        this.regionSpell = regionSpell;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }
}
