package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * Declares no fields of its own; anything it carries comes from BaseModel.
 */
public class GenerateCouponReqModel extends BaseModel<GenerateCouponReqModel> {
}
