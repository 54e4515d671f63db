/*
 * Fills the four text fields of an electronic-ticket list row holder from the row view, and nulls
 * them again on unbind. Each lookup must find a TextView under its id in the row, and a second
 * call to unbind throws.
 */
package com.priroto.ldpt.adapter.ct;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTElectronicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private  CTElectronicListAdapter.MyViewHolder target;


  /**
   * source is the row's root view, and every id below must resolve under it, or the lookup fails
   * with a message naming the field.
   */
  public CTElectronicListAdapter$MyViewHolder_ViewBinding( CTElectronicListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_start_station = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tv_start_station'", TextView.class);
    target.tv_end_station = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tv_end_station'", TextView.class);
    target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);

  }

  /**
   * target is cleared first, so a repeat call is caught by the null check before any field is
   * touched.
   */
  @Override
  public  void unbind() {
     CTElectronicListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_station = null;
    target.tv_end_station = null;
    target.tv_ticket_number = null;
    target.tv_time = null;

  }
}
