/*
 * Holds one phone number for the user check; set-only, with no getter.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class VerifyUserBean extends BaseBean<VerifyUserBean> {

    /**
     * 手机号
     */
    private String phoneNo;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
