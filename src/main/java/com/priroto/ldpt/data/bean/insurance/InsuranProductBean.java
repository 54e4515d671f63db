/*
 * Holds the three values sent when asking for insurance products: a boarding station id, a
 * province code and a ticket price. The class only stores them through getters and setters and
 * adds no checks.
 */
package com.priroto.ldpt.data.bean.insurance;

import com.priroto.ldpt.data.base.BaseBean;

/**
 * @Description 请求保险产品需要的参数
 */
public class InsuranProductBean extends BaseBean<InsuranProductBean> {

    /**
     *boardStationId : 乘车站id
     *provinceCode : 省code
     *ticketPrice : 票价
     */

    private String boardStationId;
    private String provinceCode;
    /**
     * A primitive double, so an unset price reads 0.0 rather than null.
     */
    private double ticketPrice;

    public String getBoardStationId() {
        return boardStationId;
    }

    public void setBoardStationId(String boardStationId) {
        this.boardStationId = boardStationId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
}
