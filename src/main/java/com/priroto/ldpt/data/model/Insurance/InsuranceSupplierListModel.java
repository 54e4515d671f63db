package com.priroto.ldpt.data.model.Insurance;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 查询保险供应商列表的返回值
 */
public class InsuranceSupplierListModel extends BaseModel<InsuranceSupplierListModel> {
}
