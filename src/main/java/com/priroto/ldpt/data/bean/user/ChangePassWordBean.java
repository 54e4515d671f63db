/*
 * Holds the current and the replacement password as plain strings; nothing here compares or
 * validates them, and there are no getters.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class ChangePassWordBean extends BaseBean<ChangePassWordBean> {

    /**
     * 旧密码
     */
    private String oldPassword;

    /**
     * 新密码
     */
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
