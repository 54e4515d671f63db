package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 提交投诉建议的返回值
 */
public class SuggestionModel extends BaseModel<SuggestionModel> {
}
