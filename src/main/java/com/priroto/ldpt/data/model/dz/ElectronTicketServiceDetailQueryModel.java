/*
 * Holds the service details for a ticket: supplier, vehicle type and plate, driver name, sex and
 * phone, and a customer service number. All seven are read-only strings.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 电子票服务信息(车辆、司机、客服)的返回值
 */
public class ElectronTicketServiceDetailQueryModel extends BaseModel<ElectronTicketServiceDetailQueryModel> {

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 车型名称
     */
    private String carTypeName;

    /**
     * 车牌号
     */
    private String carNumber;

    /**
     * 司机姓名
     */
    private String driverName;

    /**
     * 司机性别
     */
    private String driverSex;

    /**
     * 司机电话
     */
    private String driverPhone;

    /**
     * 客服电话
     */
    private String customerTel;

    public String getSupplierName() {
        return supplierName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Sex is a free string; its coding is not defined in this class.
     */
    public String getDriverSex() {
        return driverSex;
    }

    /**
     * Two phone numbers are kept apart: this one is the driver's, while getCustomerTel is the
     * service line.
     */
    public String getDriverPhone() {
        return driverPhone;
    }

    public String getCustomerTel() {
        return customerTel;
    }
}
