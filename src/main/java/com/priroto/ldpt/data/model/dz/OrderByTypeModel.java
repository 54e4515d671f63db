/*
 * The response holds a total and a list of OrderModel entries describing orders; every member is a
 * read-only getter.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * 按类型查询定制巴士订单列表的返回值
 */
public class OrderByTypeModel extends BaseModel<OrderByTypeModel> {

    /**
     * 总数
     */
    private String total;

    /**
     * 订单集合
     */
    private List<OrderModel> orderArray;

    /**
     * The total is a String, so it must be parsed before use as a count.
     */
    public String getTotal() {
        return total;
    }

    /**
     * Returns the held list itself; it is null if the response had none.
     */
    public List<OrderModel> getOrderArray() {
        return orderArray;
    }

    /**
     * Each entry is all strings, even price and seat count, and it does not implement
     * Serializable.
     */
    public static class OrderModel {

        /**
         * 订单编号
         */
        private String orderCode;

        /**
         * 订单总价
         */
        private String totalOrderPrice;

        /**
         * 线路名称
         */
        private String lineName;

        /**
         * 订单状态
         */
        private String orderState;

        /**
         * 出发日期
         */
        private String departDate;

        /**
         * 星期
         */
        private String week;

        /**
         * 出发时间
         */
        private String departTime;

        /**
         * 类型名称
         */
        private String typeName;

        /**
         * 座位数
         */
        private String seatNumber;

        public String getOrderCode() {
            return orderCode;
        }

        /**
         * The order price is text, so totals or comparisons need parsing to a number first.
         */
        public String getTotalOrderPrice() {
            return totalOrderPrice;
        }

        public String getLineName() {
            return lineName;
        }

        /**
         * The state is a string whose possible values are not defined in this class.
         */
        public String getOrderState() {
            return orderState;
        }

        public String getDepartDate() {
            return departDate;
        }

        /**
         * The weekday is delivered alongside the date, not computed from getDepartDate.
         */
        public String getWeek() {
            return week;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getSeatNumber() {
            return seatNumber;
        }
    }
}
