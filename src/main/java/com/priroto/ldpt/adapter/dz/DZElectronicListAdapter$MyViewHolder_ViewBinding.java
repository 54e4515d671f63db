/*
 * Binds the station, bus number, ticket count and time views of an electronic-ticket row to
 * DZElectronicListAdapter.MyViewHolder. unbind clears them again.
 */
package com.priroto.ldpt.adapter.dz;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZElectronicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DZElectronicListAdapter.MyViewHolder target;

  public DZElectronicListAdapter$MyViewHolder_ViewBinding(DZElectronicListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is missing from the row layout or is
    // not a TextView.
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_bus_number = Utils.findRequiredViewAsType(source, R.id.tv_bus_number, "field 'tv_bus_number'", TextView.class);
    target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    DZElectronicListAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds. target is null afterwards, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_station = null;
    target.tv_bus_number = null;
    target.tv_ticket_number = null;
    target.tv_time = null;
  }
}
