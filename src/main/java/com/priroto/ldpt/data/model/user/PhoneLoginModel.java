/*
 * Holds a phone-login response as two strings, a blind phone status and a token, each read and
 * written through a plain getter and setter.
 */
package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

public class PhoneLoginModel extends BaseModel<PhoneLoginModel> {
    private String blindPhoneStatus;
    private String token;

    public String getBlindPhoneStatus() {
        return blindPhoneStatus;
    }

    public void setBlindPhoneStatus(String blindPhoneStatus) {
        this.blindPhoneStatus = blindPhoneStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
