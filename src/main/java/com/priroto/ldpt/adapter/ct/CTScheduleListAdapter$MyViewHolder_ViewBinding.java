/*
 * Finds the seven schedule TextViews of a row by id and stores them into the fields of
 * CTScheduleListAdapter.MyViewHolder; unbind sets all seven back to null. Each lookup names its
 * field in the error raised when the id is absent or the view is not a TextView. The constructor
 * does all the binding, so the holder is fully populated once it returns.
 */
package com.priroto.ldpt.adapter.ct;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTScheduleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CTScheduleListAdapter.MyViewHolder target;

  @UiThread
  public CTScheduleListAdapter$MyViewHolder_ViewBinding(CTScheduleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_schedule_start_time = Utils.findRequiredViewAsType(source, R.id.tv_schedule_start_time, "field 'tv_schedule_start_time'", TextView.class);
    target.tv_schedule_number = Utils.findRequiredViewAsType(source, R.id.tv_schedule_number, "field 'tv_schedule_number'", TextView.class);
    target.tv_schedule_start_station = Utils.findRequiredViewAsType(source, R.id.tv_schedule_start_station, "field 'tv_schedule_start_station'", TextView.class);
    target.tv_schedule_end_station = Utils.findRequiredViewAsType(source, R.id.tv_schedule_end_station, "field 'tv_schedule_end_station'", TextView.class);
    target.tv_schedule_bus_type = Utils.findRequiredViewAsType(source, R.id.tv_schedule_bus_type, "field 'tv_schedule_bus_type'", TextView.class);
    target.tv_schedule_amount = Utils.findRequiredViewAsType(source, R.id.tv_schedule_amount, "field 'tv_schedule_amount'", TextView.class);
    target.tv_schedule_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_schedule_ticket_number, "field 'tv_schedule_ticket_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CTScheduleListAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target before clearing the fields, so a second call throws. Copying
    // target into a local first lets the fields still be reset after the reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tv_schedule_start_time = null;
    target.tv_schedule_number = null;
    target.tv_schedule_start_station = null;
    target.tv_schedule_end_station = null;
    target.tv_schedule_bus_type = null;
    target.tv_schedule_amount = null;
    target.tv_schedule_ticket_number = null;
  }
}
