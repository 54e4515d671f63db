/*
 * Describes a banner entry: a picture address, location and business codes, and the object it
 * points to. It can also hold a list of further BannerModel entries, so one instance can act as a
 * container for others. Accessors store and return values as given, with no checks or copying.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class BannerModel extends BaseModel<BannerModel> {
    /**
     * Self-referential list: each element is another BannerModel whose own advertisementArray may
     * be null or hold still more entries, and no code here limits the nesting depth.
     */
    private List<BannerModel> advertisementArray;

    private String pointObjectId;
    private String pointObjectType;
    private String pointObjectCode;
    private String pictureUrl;
    private String locationType;
    private String businessCode;

    public List<BannerModel> getAdvertisementArray() {
        return advertisementArray;
    }

    public void setAdvertisementArray(List<BannerModel> advertisementArray) {
        this.advertisementArray = advertisementArray;
    }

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

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
