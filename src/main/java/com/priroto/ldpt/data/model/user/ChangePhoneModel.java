package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 更换手机号的返回值
 */
public class ChangePhoneModel extends BaseModel<ChangePhoneModel> {
}
