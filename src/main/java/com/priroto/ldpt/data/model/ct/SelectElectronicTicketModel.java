/*
 * The response holds a total and a list of ElectronTicket entries; all members are read-only
 * getters.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * 汽车票电子票列表的返回值
 */
public class SelectElectronicTicketModel extends BaseModel<SelectElectronicTicketModel> {

    /**
     * 总数
     */
    private String total;

    /**
     * 电子车票集合
     */
    private List<ElectronTicket> electronTicketList;

    /**
     * The total arrives as a String, not a number, so any paging arithmetic needs it parsed first.
     */
    public String getTotal() {
        return total;
    }

    /**
     * Returns the held list directly; it is null when the response carried no list.
     */
    public List<ElectronTicket> getElectronTicketList() {
        return electronTicketList;
    }

    /**
     * Unlike ScheduleSearch this entry does not implement Serializable, so as it stands it cannot
     * travel as a Serializable extra.
     */
    public static class ElectronTicket {

        /**
         * 订单编号
         */
        private String orderCode;

        /**
         * 上车站名
         */
        private String departureStationName;

        /**
         * 到达站名
         */
        private String arriveStationName;

        /**
         * 车票数
         */
        private String ticketNumber;

        /**
         * 发车日期
         */
        private String departureDate;

        /**
         * 星期
         */
        private String weekDayDesc;

        /**
         * 发车时间
         */
        private String departureTime;

        public String getOrderCode() {
            return orderCode;
        }

        public String getDepartureStationName() {
            return departureStationName;
        }

        public String getArriveStationName() {
            return arriveStationName;
        }

        /**
         * The ticket count is a String here, so comparing or summing counts needs parsing.
         */
        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        /**
         * The weekday text comes from the response next to the date rather than being computed
         * here.
         */
        public String getWeekDayDesc() {
            return weekDayDesc;
        }

        public String getDepartureTime() {
            return departureTime;
        }
    }
}
