/*
 * Holds both the old and the new phone number together with password, verification code and the
 * code's task ID as returned in SendCodeModel. All five are plain set-only strings with no
 * validation in this class.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class ChangePhoneBean extends BaseBean<ChangePhoneBean> {

    /**
     * 新手机号
     */
    private String newPhone;

    /**
     * 原手机号
     */
    private String oldPhone;

    /**
     * 密码
     */
    private String password;

    /**
     * 验证码任务ID
     */
    private String taskId;

    /**
     * 验证码
     */
    private String verifycode;

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
