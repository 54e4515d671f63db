/*
 * Binds the six views of a coupon row to the fields of DZCouponAdapter.MyViewHolder and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name
 * and calls its constructor. unbind may run only once per instance.
 */
package com.priroto.ldpt.adapter.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. unbind sets it to null, which is how a cleared
   * binding is recognised.
   */
  private DZCouponAdapter.MyViewHolder target;

  public DZCouponAdapter$MyViewHolder_ViewBinding(DZCouponAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class. A row layout missing any of these ids
    // therefore fails when the holder is created.
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_coupon_date = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tv_coupon_date'", TextView.class);
    target.tv_coupon_use_fill = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_fill, "field 'tv_coupon_use_fill'", TextView.class);
    target.iv_coupon_color = Utils.findRequiredViewAsType(source, R.id.iv_coupon_color, "field 'iv_coupon_color'", ImageView.class);
    target.tv_coupon_business = Utils.findRequiredViewAsType(source, R.id.tv_coupon_business, "field 'tv_coupon_business'", TextView.class);
  }

  @Override
  public void unbind() {
    DZCouponAdapter.MyViewHolder target = this.target;
    // A second unbind reaches this check, because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_price = null;
    target.tv_coupon_name = null;
    target.tv_coupon_date = null;
    target.tv_coupon_use_fill = null;
    target.iv_coupon_color = null;
    target.tv_coupon_business = null;
  }
}
