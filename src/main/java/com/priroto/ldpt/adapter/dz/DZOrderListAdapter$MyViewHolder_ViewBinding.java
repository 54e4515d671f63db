/*
 * Attaches the seven TextViews of an order row to DZOrderListAdapter.MyViewHolder and detaches
 * them on unbind. ButterKnife.bind in the holder's constructor reaches this class through its
 * name.
 */
package com.priroto.ldpt.adapter.dz;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZOrderListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DZOrderListAdapter.MyViewHolder target;

  public DZOrderListAdapter$MyViewHolder_ViewBinding(DZOrderListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException quoting the field name
    // and stops holder creation.
    target.dz_order_number = Utils.findRequiredViewAsType(source, R.id.dz_order_number, "field 'dz_order_number'", TextView.class);
    target.dz_order_amount = Utils.findRequiredViewAsType(source, R.id.dz_order_amount, "field 'dz_order_amount'", TextView.class);
    target.dz_tv_station = Utils.findRequiredViewAsType(source, R.id.dz_tv_station, "field 'dz_tv_station'", TextView.class);
    target.dz_tv_status = Utils.findRequiredViewAsType(source, R.id.dz_tv_status, "field 'dz_tv_status'", TextView.class);
    target.dz_tv_time = Utils.findRequiredViewAsType(source, R.id.dz_tv_time, "field 'dz_tv_time'", TextView.class);
    target.dz_tv_cart_type = Utils.findRequiredViewAsType(source, R.id.dz_tv_cart_type, "field 'dz_tv_cart_type'", TextView.class);
    target.dz_tv_seat_number = Utils.findRequiredViewAsType(source, R.id.dz_tv_seat_number, "field 'dz_tv_seat_number'", TextView.class);
  }

  @Override
  public void unbind() {
    DZOrderListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above rejects any later call.
    this.target = null;

    target.dz_order_number = null;
    target.dz_order_amount = null;
    target.dz_tv_station = null;
    target.dz_tv_status = null;
    target.dz_tv_time = null;
    target.dz_tv_cart_type = null;
    target.dz_tv_seat_number = null;
  }
}
