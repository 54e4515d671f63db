package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 校验用户(手机号是否已注册)的返回值
 */
public class VerifyUserModel extends BaseModel<VerifyUserModel> {
}
