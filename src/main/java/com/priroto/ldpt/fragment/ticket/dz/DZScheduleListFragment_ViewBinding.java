/*
 * Binds the views of a DZScheduleListFragment layout to the fragment's fields by resource id, and
 * sends clicks on the time and start-station layouts to the fragment's onClick. The constructor
 * must run on the inflated view before the fragment touches these fields. unbind undoes both the
 * field assignments and the click listeners, and may run only once per binding.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DZScheduleListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; it is set to null there, which marks the
   * binding as spent.
   */
  private DZScheduleListFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewStartStation;

  private View viewTime;

  public DZScheduleListFragment_ViewBinding(final DZScheduleListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.dz_activity_ticket_view_none, "field 'll_none'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_ticket_pf, "field 'frameLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dz_activity_ticket_rv, "field 'recyclerView'", RecyclerView.class);
    // The lookup and the cast are separate steps because the same view object is also kept and
    // given a listener below.
    view = Utils.findRequiredView(source, R.id.dz_activity_ticket_tv_time, "field 'dz_activity_ticket_tv_time' and method 'onClick'");
    target.dz_activity_ticket_tv_time = Utils.castView(view, R.id.dz_activity_ticket_tv_time, "field 'dz_activity_ticket_tv_time'", LinearLayout.class);
    viewTime = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dz_tv_time = Utils.findRequiredViewAsType(source, R.id.dz_tv_time, "field 'dz_tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dz_activity_ticket_start_staticon, "field 'dz_activity_ticket_start_staticon' and method 'onClick'");
    target.dz_activity_ticket_start_staticon = Utils.castView(view, R.id.dz_activity_ticket_start_staticon, "field 'dz_activity_ticket_start_staticon'", LinearLayout.class);
    viewStartStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dz_tv_start_station = Utils.findRequiredViewAsType(source, R.id.dz_tv_start_station, "field 'dz_tv_start_station'", TextView.class);
    target.ll_choose_none = Utils.findRequiredViewAsType(source, R.id.dz_activity_ticket_view_choose_none, "field 'll_choose_none'", LinearLayout.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DZScheduleListFragment target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_none = null;
    target.frameLayout = null;
    target.recyclerView = null;
    target.dz_activity_ticket_tv_time = null;
    target.dz_tv_time = null;
    target.dz_activity_ticket_start_staticon = null;
    target.dz_tv_start_station = null;
    target.ll_choose_none = null;
    target.ll_choose = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // fragment through target.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewStartStation.setOnClickListener(null);
    viewStartStation = null;
  }
}
