package com.priroto.ldpt.data.model.passenger;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 添加乘客的返回值
 */
public class AddPassengerModel extends BaseModel<AddPassengerModel> {
}
