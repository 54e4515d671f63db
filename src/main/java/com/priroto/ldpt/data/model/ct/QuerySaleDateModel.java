/*
 * Holds a sale date and a sale day as two independent strings. Each setter stores its value
 * unchanged and each getter returns it, with no parsing.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

public class QuerySaleDateModel extends BaseModel<QuerySaleDateModel> {
    //销售日期	SaleDate
    private String saleDate;
    //销售日	SaleDay
    private String saleDay;

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getSaleDay() {
        return saleDay;
    }

    public void setSaleDay(String saleDay) {
        this.saleDay = saleDay;
    }
}
