/*
 * Holds a feedback submission: sender name, phone, email, the message content and a source tag.
 * All five are free strings stored without validation, and the class has no getters.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class SuggestionBean extends BaseBean<SuggestionBean> {

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 意见内容
     */
    private String content;

    /**
     * 来源
     */
    private String source;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
