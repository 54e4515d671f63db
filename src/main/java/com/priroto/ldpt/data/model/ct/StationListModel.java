package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 查询车站列表的返回值
 */
public class StationListModel extends BaseModel<StationListModel> {
}
