/*
 * Holds one page of lines plus a total count and a thematic URL, all as plain fields read and
 * written through getters and setters with no validation or defaults. Per-line data sits in the
 * nested LineArray class, one instance per list element, while total and thematicUrl describe the
 * whole result. Every field stays null until its setter runs.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class SelectLineByThematicCodeModel extends BaseModel<SelectLineByThematicCodeModel> {

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * model; null if never set.
     */
    public List<LineArray> getLineArray() {
        return lineArray;
    }

    public void setLineArray(List<LineArray> lineArray) {
        this.lineArray = lineArray;
    }

    private List<LineArray> lineArray;

    /**
     * Total is kept as a String, so callers needing a number must parse it and handle null or
     * non-numeric text themselves.
     */
    public String getTotal() {
        return total;
    }

    private String total;

    public void setTotal(String total) {
        this.total = total;
    }

    public String getThematicUrl() {
        return thematicUrl;
    }

    public void setThematicUrl(String thematicUrl) {
        this.thematicUrl = thematicUrl;
    }

    private String thematicUrl;

    /**
     * One entry of the line list, holding station, line and picture fields as Strings; being
     * static, it can be created without an enclosing model instance.
     */
    public static class LineArray {

        public String getDepartStationName() {
            return departStationName;
        }

        public void setDepartStationName(String departStationName) {
            this.departStationName = departStationName;
        }

        private String departStationName;


        public String getDepartStationId() {
            return departStationId;
        }

        public void setDepartStationId(String departStationId) {
            this.departStationId = departStationId;
        }

        private String departStationId;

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

        /**
         * The lowest price is a String, so comparing or sorting by it needs parsing first; as
         * text, "10" orders before "9".
         */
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

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        private String pictureUrl;
    }
}
