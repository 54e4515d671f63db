/*
 * Carries the bind outcome as one read-only status string; its values are not defined here.
 */
package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 绑定手机号的返回值
 */
public class BindPhoneModel extends BaseModel<BindPhoneModel> {

    /**
     * 绑定状态
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
