package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 注册的返回值
 */
public class RegisterModel extends BaseModel<RegisterModel> {
}
