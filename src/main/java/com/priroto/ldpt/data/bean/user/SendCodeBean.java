/*
 * Carries the phone number and code type sent when requesting a verification code.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class SendCodeBean extends BaseBean<SendCodeBean> {

    /**
     *phone : 发送验证码手机号码
     *verifyCodeType : 验证码类型(LOGIN：登录获取验证码 FORGET：忘记密码获取验证码 EDIT：修改密码验证码  PAYMENT：支付验证码 ACCOUNT:账户验证码 REFUND:退票验证码)
     */

    private String phone;
    /**
     * A free String, not an enum, so nothing here checks the value against the listed types such
     * as LOGIN or REFUND.
     */
    private String verifyCodeType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCodeType() {
        return verifyCodeType;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }
}
