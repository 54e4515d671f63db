/*
 * Adds nothing of its own; all members come from BaseModel, typed with
 * SelectCouponPreferentialModel.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

public class SelectIntegralPreferentialModel extends BaseModel<SelectCouponPreferentialModel> {

}
