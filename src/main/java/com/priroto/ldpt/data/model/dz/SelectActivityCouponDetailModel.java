/*
 * Extends BaseModel with its own type and adds no fields or methods.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

public class SelectActivityCouponDetailModel extends BaseModel<SelectActivityCouponDetailModel> {

}
