/*
 * Extends BaseModel with its own type, adding no members at all.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

public class SelectCouponOrIntegralModel extends BaseModel<SelectCouponOrIntegralModel> { //选择抵现方式

}
