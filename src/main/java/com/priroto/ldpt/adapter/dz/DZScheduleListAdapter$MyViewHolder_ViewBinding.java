/*
 * Connects the nine views of a schedule row to DZScheduleListAdapter.MyViewHolder: eight TextViews
 * and the start-station ImageView. unbind nulls all of them and may be called once.
 * ButterKnife.bind, run in the holder's constructor, finds this class by its name.
 */
package com.priroto.ldpt.adapter.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZScheduleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it so that the check there catches a second call.
   */
  private DZScheduleListAdapter.MyViewHolder target;

  public DZScheduleListAdapter$MyViewHolder_ViewBinding(DZScheduleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row layout with the stated type, or the lookup throws
    // IllegalStateException quoting the field. Renaming an id in the layout therefore needs the
    // same change here and in the holder's BindView annotations.
    target.dz_tv_schedule_start_time = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_start_time, "field 'dz_tv_schedule_start_time'", TextView.class);
    target.dz_tv_schedule_number = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_number, "field 'dz_tv_schedule_number'", TextView.class);
    target.dz_tv_schedule_start_station = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_start_station, "field 'dz_tv_schedule_start_station'", TextView.class);
    target.dz_tv_schedule_end_station = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_end_station, "field 'dz_tv_schedule_end_station'", TextView.class);
    target.dz_tv_schedule_bus_type = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_bus_type, "field 'dz_tv_schedule_bus_type'", TextView.class);
    target.dz_tv_schedule_date = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_date, "field 'dz_tv_schedule_date'", TextView.class);
    target.dz_tv_schedule_amount = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_amount, "field 'dz_tv_schedule_amount'", TextView.class);
    target.dz_tv_schedule_ticket_number = Utils.findRequiredViewAsType(source, R.id.dz_tv_schedule_ticket_number, "field 'dz_tv_schedule_ticket_number'", TextView.class);
    // The only ImageView here; the adapter sets or clears its image for each row.
    target.img_startstation = Utils.findRequiredViewAsType(source, R.id.img_startstation, "field 'img_startstation'", ImageView.class);
  }

  @Override
  public void unbind() {
    DZScheduleListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the nine fields assigned in the constructor.
    target.dz_tv_schedule_start_time = null;
    target.dz_tv_schedule_number = null;
    target.dz_tv_schedule_start_station = null;
    target.dz_tv_schedule_end_station = null;
    target.dz_tv_schedule_bus_type = null;
    target.dz_tv_schedule_date = null;
    target.dz_tv_schedule_amount = null;
    target.dz_tv_schedule_ticket_number = null;
    target.img_startstation = null;
  }
}
