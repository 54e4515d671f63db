/*
 * Holds a query result made of a total plus a list of ElectronicTicket summaries, each a flat set
 * of string fields with getters and setters. Nothing here computes total from the list or checks
 * it against the list's size. A total of "25" next to a list of 10 entries is therefore kept as it
 * is, and callers should treat total as whatever value was supplied.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * The class passes itself as BaseModel's type argument; both fields start null.
 */
public class ElectronicTicketQueryModel extends BaseModel<ElectronicTicketQueryModel> {
    /**
     * 总数
     */
    private String total;

    /**
     * 电子车票集合
     */

    private List<ElectronicTicket> electronTicketList;


    /**
     * total is text, so parse it, for example with Integer.parseInt, and guard against null or
     * non-numeric values first.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference, possibly null, so check it before iterating.
     */
    public List<ElectronicTicket> getElectronTicketList() {
        return electronTicketList;
    }

    public void setElectronTicketList(List<ElectronicTicket> electronTicketList) {
        this.electronTicketList = electronTicketList;
    }

    /**
     * Unlike ElectronTicketDetail in the detail model, this summary does not implement
     * Serializable. It also carries one ticketNum string instead of separate full and half counts.
     */
    public static class ElectronicTicket {
        /**
         * 订单编号
         */
        private String orderCode;
        /**
         * 上车点日期
         */
        private String departDate;

        /**
         * 上车点时间
         */
        private String departTime;

        /**
         * 上车点周
         */
        private String week;

        /**
         * 线路名称
         */
        private String lineName;

        /**
         * 车票数
         */
        private String ticketNum;

        /**
         * 车次
         */
        private String carNumber;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }


        public String getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(String ticketNum) {
            this.ticketNum = ticketNum;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }
    }
}
