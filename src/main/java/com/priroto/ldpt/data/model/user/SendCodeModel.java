/*
 * Its taskId feeds the taskId setters of the beans that also carry a verification code.
 */
package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 发送验证码的返回值
 */
public class SendCodeModel extends BaseModel<SendCodeModel> {

    /**
     * 验证码任务ID, 校验验证码时带上
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
