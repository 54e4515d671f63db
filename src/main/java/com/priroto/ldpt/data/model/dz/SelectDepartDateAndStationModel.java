/*
 * Holds two option lists for choosing a departure: board stations, each with a name and an id, and
 * departure dates. Both lists are stored by reference and may be null, and their entries hold
 * Strings only.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class SelectDepartDateAndStationModel extends BaseModel<SelectDepartDateAndStationModel> {

    /**
     * The two lists are independent; nothing pairs a station with a date or requires the lists to
     * have the same length.
     */
    private List<AboardStation> aboardStationArray;
    private List<AepartDate> departDateArray;

    public List<AboardStation> getAboardStationArray() {
        return aboardStationArray;
    }

    public void setAboardStationArray(List<AboardStation> aboardStationArray) {
        this.aboardStationArray = aboardStationArray;
    }

    public List<AepartDate> getDepartDateArray() {
        return departDateArray;
    }

    public void setDepartDateArray(List<AepartDate> departDateArray) {
        this.departDateArray = departDateArray;
    }

    /**
     * Each AboardStation keeps departStationName and departStationId side by side; no lookup
     * between them happens here.
     */
    public static class AboardStation {
        private String departStationName;
        private String departStationId;

        public String getDepartStationId() {
            return departStationId;
        }

        public void setDepartStationId(String departStationId) {
            this.departStationId = departStationId;
        }

        public String getDepartStationName() {
            return departStationName;
        }

        public void setDepartStationName(String departStationName) {
            this.departStationName = departStationName;
        }
    }

    /**
     * AepartDate wraps a single departDate string, so code reading dates has to unwrap each entry.
     */
    public static class AepartDate {
        private String departDate;

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }
    }
}
