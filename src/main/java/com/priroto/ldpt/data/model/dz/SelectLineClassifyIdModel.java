/*
 * Serves as both the response and each of its rows: lineArray holds instances of this same class,
 * so every row also carries its own lineArray and total fields, which the type does not require
 * anyone to fill. All values are Strings, stored and returned as given and null until set, with no
 * checks in any setter.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class SelectLineClassifyIdModel extends BaseModel<SelectLineClassifyIdModel> {

    /**
     * Returns the stored list reference, not a copy; nothing in the type stops a row from holding
     * a further nested list, so nesting depth is unbounded.
     */
    public List<SelectLineClassifyIdModel> getLineArray() {
        return lineArray;
    }

    public void setLineArray(List<SelectLineClassifyIdModel> lineArray) {
        this.lineArray = lineArray;
    }

    private List<SelectLineClassifyIdModel> lineArray;

    public String getDepartStationName() {
        return departStationName;
    }

    public void setDepartStationName(String departStationName) {
        this.departStationName = departStationName;
    }

    private String departStationName;

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    private String lineName;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    private String lineId;

    public String getLowestTicketPrice() {
        return lowestTicketPrice;
    }

    public void setLowestTicketPrice(String lowestTicketPrice) {
        this.lowestTicketPrice = lowestTicketPrice;
    }

    private String lowestTicketPrice;

    public String getLineSubtitle() {
        return lineSubtitle;
    }

    public void setLineSubtitle(String lineSubtitle) {
        this.lineSubtitle = lineSubtitle;
    }

    private String lineSubtitle;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    private String identification;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    private String pictureUrl;

    /**
     * Total is a String, not a number; parse it before counting or comparing.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String total;
}
