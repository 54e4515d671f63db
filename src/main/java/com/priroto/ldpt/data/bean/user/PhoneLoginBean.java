/*
 * Holds a code-based login: phone number, verification code and its task ID from SendCodeModel,
 * plus user-source and user-name strings. Unlike LoginBean it has no password field. All five are
 * set-only.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class PhoneLoginBean extends BaseBean<PhoneLoginBean> {

    /**
     * 手机号
     */
    private String phoneNo;

    /**
     * 验证码
     */
    private String verifycode;

    /**
     * 验证码任务ID
     */
    private String taskId;

    /**
     * 用户来源
     */
    private String userSource;

    /**
     * 用户名
     */
    private String username;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
