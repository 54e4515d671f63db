package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 修改密码的返回值
 */
public class ChangePasswordModel extends BaseModel<ChangePasswordModel> {
}
