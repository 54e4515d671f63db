/*
 * Holds a password change that needs no old password: in its place go the phone number, the
 * verification code and the matching task ID from SendCodeModel, next to the new password.
 * Set-only, with no checks.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class ChangePassWordNoBean extends BaseBean<ChangePassWordNoBean> {

    /**
     * 手机号
     */
    private String phoneNo;

    /**
     * 新密码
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

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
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
