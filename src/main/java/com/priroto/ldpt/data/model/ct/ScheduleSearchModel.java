/*
 * BaseModel's type argument is List<ScheduleSearch>, so the schedules travel in the inherited
 * payload and this outer class declares no fields of its own. ScheduleSearch is static, so
 * serializing one carries no hidden reference to an outer instance. Its members are getters only.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 车次查询的返回值; data 是车次数组
 */
public class ScheduleSearchModel extends BaseModel<List<ScheduleSearchModel.ScheduleSearch>> {

    /**
     * 车次, 通过 Intent 传给购票页, 所以要实现 Serializable
     */
    public static class ScheduleSearch implements Serializable {

        /**
         * 发车日期
         */
        private String departureDate;

        /**
         * 发车时间
         */
        private String departureTime;

        /**
         * 上车站名
         */
        private String departureStationName;

        /**
         * 上车站代码
         */
        private String departureStationCode;

        /**
         * 到达站名
         */
        private String stopStationName;

        /**
         * 始发站名
         */
        private String startStationName;

        /**
         * 车次
         */
        private String scheduleCode;

        /**
         * 车型
         */
        private String carType;

        /**
         * 全票价
         */
        private double fullPrice;

        /**
         * 半票价
         */
        private double halfPrice;

        /**
         * 服务费
         */
        private String serviceAmount;

        /**
         * 余票数
         */
        private int surplusTicketNum;

        /**
         * 上车地址
         */
        private String boardAddress;

        /**
         * 车次详情ID
         */
        private String scheduleDetailId;

        /**
         * 车次信息
         */
        private String scheduleInfo;

        /**
         * 省份代码
         */
        private String provinceCode;

        /**
         * Date and time are kept as two separate strings; any combined departure moment has to be
         * built from both.
         */
        public String getDepartureDate() {
            return departureDate;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        /**
         * Name and code of the boarding station come as a pair of independent strings.
         */
        public String getDepartureStationName() {
            return departureStationName;
        }

        public String getDepartureStationCode() {
            return departureStationCode;
        }

        public String getStopStationName() {
            return stopStationName;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public String getScheduleCode() {
            return scheduleCode;
        }

        public String getCarType() {
            return carType;
        }

        /**
         * Fares are doubles, so sums such as two full fares plus one half fare can pick up binary
         * rounding digits before display.
         */
        public double getFullPrice() {
            return fullPrice;
        }

        public double getHalfPrice() {
            return halfPrice;
        }

        /**
         * Unlike the two fares this is a String, so it must be parsed before being added to them;
         * a non-numeric value would then throw.
         */
        public String getServiceAmount() {
            return serviceAmount;
        }

        /**
         * An int, so it reads 0 both when the count is absent and when no tickets remain.
         */
        public int getSurplusTicketNum() {
            return surplusTicketNum;
        }

        public String getBoardAddress() {
            return boardAddress;
        }

        /**
         * A further identifier kept apart from getScheduleCode; the two are separate strings.
         */
        public String getScheduleDetailId() {
            return scheduleDetailId;
        }

        public String getScheduleInfo() {
            return scheduleInfo;
        }

        public String getProvinceCode() {
            return provinceCode;
        }
    }
}
