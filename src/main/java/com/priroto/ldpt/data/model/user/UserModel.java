/*
 * Carries the same two string fields as PhoneLoginModel, a blind phone status and a token, with
 * plain accessors, typed as its own BaseModel subclass.
 */
package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

public class UserModel extends BaseModel<UserModel> {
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
