package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 校验验证码的返回值
 */
public class VerifyCodeModel extends BaseModel<VerifyCodeModel> {
}
