/*
 * Shared string constants: preference keys read and written through SpUtil, verification parameter
 * values and request type codes.
 */
package com.priroto.ldpt.base;

public class Contants {
    public static final String TYPE_REGISTER = "0001";//注册Code
    public static final String TYPE_CHANGEPASSWORD_NO = "0002";//忘记密码Code
    public static final String VERIFY_REGISTER = "register";//注册放入参数
    public static final String VERIFY_CHANGEPHONE = "changephone";//修改电话号码参数
    /**
     * BaseMvpActivity reads and writes these same key literals directly, so changing a value here
     * does not change what it stores.
     */
    public static final String LOGIN_USER = "login_user";//登陆保存用户
    public static final String BIND_PHONE_STATUS = "blindPhoneStatus";//是否绑定手机号
    public static final String IS_AGREEMENT = "is_agreement";//是否同意相关协议
    public static final String LOGIN_TOKEN = "login_token";//登陆保存token
    public static final String LOGIN_PHONE = "mobile_phone";//登陆手机号
    public static final String INSURANCE_URL = "insurance_url";//保险相关链接
    public static final String NEW_PHONE = "new_phone";//记录输入的手机号
    /**
     * Key of the value that BaseMvpActivity.getCode reads and compares with 9104, 9105 and 9109 on
     * token failures.
     */
    public static final String SP_CODE = "code";
    public static final String TYPE_BINDPHONE = "0004";//绑定手机号Code
    public static final String TYPE_CHANGE_PHONE = "0005";//更换手机号Code
    public static final String TYPE_PHONE_LOGIN = "0007";//用户登录

}
