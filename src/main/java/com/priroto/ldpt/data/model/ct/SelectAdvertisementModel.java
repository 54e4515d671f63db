/*
 * Holds the fields of one advertisement entry as six independent strings: three point-object
 * values, a picture URL, a location type and a business value. Setters store their argument
 * unchanged and getters return it, with no validation or derived values.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

public class SelectAdvertisementModel extends BaseModel<SelectAdvertisementModel> {
    private String pointObjectId;

    private String pointObjectType;

    private String pointObjectCode;

    /**
     * The URL text is kept exactly as given; nothing here checks its form or resolves it.
     */
    private String pictureUrl;

    /**
     * The location type is free text with no allowed values enforced, and it is unrelated to
     * pointObjectType.
     */
    private String locationType;
    private String pointBusiness;

    public String getPointObjectId() {
        return pointObjectId;
    }

    public void setPointObjectId(String pointObjectId) {
        this.pointObjectId = pointObjectId;
    }

    public String getPointObjectType() {
        return pointObjectType;
    }

    public void setPointObjectType(String pointObjectType) {
        this.pointObjectType = pointObjectType;
    }

    public String getPointObjectCode() {
        return pointObjectCode;
    }

    public void setPointObjectCode(String pointObjectCode) {
        this.pointObjectCode = pointObjectCode;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getPointBusiness() {
        return pointBusiness;
    }

    public void setPointBusiness(String pointBusiness) {
        this.pointBusiness = pointBusiness;
    }
}
