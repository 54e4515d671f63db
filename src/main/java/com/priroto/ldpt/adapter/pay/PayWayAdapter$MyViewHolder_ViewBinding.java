/*
 * Binds the icon, name and selection-mark views of a payment row holder by id, and clears them on
 * unbind.
 */
package com.priroto.ldpt.adapter.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class PayWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PayWayAdapter.MyViewHolder target;

  public PayWayAdapter$MyViewHolder_ViewBinding(PayWayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not of the requested class.
    target.img_pay = Utils.findRequiredViewAsType(source, R.id.img_pay, "field 'img_pay'", ImageView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayWayAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pay = null;
    target.tv_pay_name = null;
    target.img_select = null;
  }
}
