/*
 * Only allOrHalf has a setter; every other field is read-only. The outer instance uses
 * passengerArray, while each list item uses the detail fields.
 */
package com.priroto.ldpt.data.model.passenger;

import com.priroto.ldpt.data.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 常用乘客。既是查询乘客列表的返回值(passengerArray), 也是列表里的每一项。
 * 通过 Intent 在页面间传递(Serializable), 回来的是新对象, 所以按乘客ID判断是否同一个乘客。
 */
public class PassengerModel extends BaseModel<PassengerModel> implements Serializable {

    /**
     * 乘客ID
     */
    private String id;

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

    /**
     * 脱敏后的证件号
     */
    private String desCertCode;

    /**
     * 票种(本地选择): 1-全票; 0-半票
     */
    private String allOrHalf;

    /**
     * 乘客集合
     */
    private List<PassengerModel> passengerArray;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertCode() {
        return certCode;
    }

    public String getDesCertCode() {
        return desCertCode;
    }

    public String getAllOrHalf() {
        return allOrHalf;
    }

    /**
     * The only setter. It lets a screen mark the ticket type without changing equality, since
     * equals ignores this field.
     */
    public void setAllOrHalf(String allOrHalf) {
        this.allOrHalf = allOrHalf;
    }

    public List<PassengerModel> getPassengerArray() {
        return passengerArray;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // PassengerModel.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PassengerModel that = (PassengerModel) o;
        // Example: ids "12" and "12" match even when the names differ, and two null ids also
        // match.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }
}
