/*
 * Adds no fields or methods; everything it offers comes from the self-typed BaseModel it extends.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

public class ConfirmOrderPaidModel extends BaseModel<ConfirmOrderPaidModel> {
}
