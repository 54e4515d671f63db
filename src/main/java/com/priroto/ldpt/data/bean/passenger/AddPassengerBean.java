/*
 * Holds a new passenger's name, phone, certificate type and certificate number. Each is a plain
 * string stored without validation, and nothing in this class reads them back.
 */
package com.priroto.ldpt.data.bean.passenger;

import com.priroto.ldpt.data.base.BaseBean;

public class AddPassengerBean extends BaseBean<AddPassengerBean> {

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 证件类型
     */
    private String certType;

    /**
     * 证件号
     */
    private String certCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }
}
