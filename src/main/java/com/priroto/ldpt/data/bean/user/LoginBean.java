/*
 * Holds login name and password for a password login. Both are stored exactly as passed and cannot
 * be read back through this class.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class LoginBean extends BaseBean<LoginBean> {

    /**
     * 登录名
     */
    private String loginName;

    /**
     * 密码
     */
    private String password;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
