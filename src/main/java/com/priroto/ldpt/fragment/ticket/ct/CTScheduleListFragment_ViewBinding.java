/*
 * Gives the fragment its layout views through ButterKnife. It assigns seventeen view fields from
 * the source view and attaches debounced click listeners to seven of them, all funnelling into the
 * fragment's onClick. unbind reverses the work in a fixed order: it marks the binding cleared,
 * nulls the fragment's view fields, then removes and forgets the listeners. It must follow a
 * completed constructor, and it may be called only once.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTScheduleListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the guard against unbinding twice.
   */
  private CTScheduleListFragment target;

  /**
   * Separate references to the seven click targets, needed because the fragment's matching fields
   * are nulled before the listeners are detached in unbind.
   */
  private View ll_beforeView;
  private View ll_afterView;
  private View rl_dateView;
  private View ll_noneView;
  private View ll_timeView;
  private View ll_startstationView;

  private View ll_endstationView;

  public CTScheduleListFragment_ViewBinding(final CTScheduleListFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field name in the
    // message, when the id is absent or the view is not the requested class. A layout missing any
    // of these ids therefore fails at bind time.
    target.rl_normal = Utils.findRequiredViewAsType(source, R.id.activity_ticket_rl_normal, "field 'rl_normal'", RelativeLayout.class);
    View view;
    // Clickable views follow a fixed pattern: find, cast into the fragment field, remember locally
    // for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.activity_ticket_ll_before, "field 'll_before' and method 'onClick'");
    target.ll_before = Utils.castView(view, R.id.activity_ticket_ll_before, "field 'll_before'", LinearLayout.class);
    ll_beforeView = view;
    // The debouncing base class ignores a click that comes before clicks are re-enabled on the
    // main thread, which guards against double taps firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final constructor parameter. The fragment therefore stays
        // referenced through this view until unbind sets the listener to null, and onClick must
        // distinguish the seven sources by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ticket_ll_after, "field 'll_after' and method 'onClick'");
    target.ll_after = Utils.castView(view, R.id.activity_ticket_ll_after, "field 'll_after'", LinearLayout.class);
    ll_afterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ticket_rl_date, "field 'rl_date' and method 'onClick'");
    target.rl_date = Utils.castView(view, R.id.activity_ticket_rl_date, "field 'rl_date'", RelativeLayout.class);
    rl_dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_before = Utils.findRequiredViewAsType(source, R.id.activity_ticket_tv_before, "field 'tv_before'", TextView.class);
    target.tv_after = Utils.findRequiredViewAsType(source, R.id.activity_ticket_tv_after, "field 'tv_after'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.activity_ticket_tv_date, "field 'tv_date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_ticket_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_ticket_view_none, "field 'll_none' and method 'onClick'");
    target.ll_none = Utils.castView(view, R.id.activity_ticket_view_none, "field 'll_none'", LinearLayout.class);
    ll_noneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.activity_ticket_ll_choose, "field 'll_choose'", LinearLayout.class);
    target.ll_choose_none = Utils.findRequiredViewAsType(source, R.id.ct_activity_ticket_view_choose_none, "field 'll_choose_none'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onClick'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    ll_timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.activity_ticket_tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_startstation, "field 'll_startstation' and method 'onClick'");
    target.ll_startstation = Utils.castView(view, R.id.ll_startstation, "field 'll_startstation'", LinearLayout.class);
    ll_startstationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_start_station = Utils.findRequiredViewAsType(source, R.id.activity_ticket_start_staticon, "field 'tv_start_station'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endstation, "field 'll_endstation' and method 'onClick'");
    target.ll_endstation = Utils.castView(view, R.id.ll_endstation, "field 'll_endstation'", LinearLayout.class);
    ll_endstationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_end_station = Utils.findRequiredViewAsType(source, R.id.activity_ticket_end_station, "field 'tv_end_station'", TextView.class);
  }

  @Override
  public void unbind() {
    CTScheduleListFragment target = this.target;
    // Calling unbind again hits this check, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment with no references into the old view tree, so
    // stale views are not used or retained.
    target.rl_normal = null;
    target.ll_before = null;
    target.ll_after = null;
    target.rl_date = null;
    target.tv_before = null;
    target.tv_after = null;
    target.tv_date = null;
    target.recyclerView = null;
    target.ll_none = null;
    target.ll_choose = null;
    target.ll_choose_none = null;
    target.ll_time = null;
    target.tv_time = null;
    target.ll_startstation = null;
    target.tv_start_station = null;
    target.ll_endstation = null;
    target.tv_end_station = null;

    // Detaching every listener breaks the view-to-fragment link held by the anonymous classes. The
    // unguarded calls rely on the constructor having assigned all seven views, since a missing one
    // would have thrown there.
    ll_beforeView.setOnClickListener(null);
    ll_beforeView = null;
    ll_afterView.setOnClickListener(null);
    ll_afterView = null;
    rl_dateView.setOnClickListener(null);
    rl_dateView = null;
    ll_noneView.setOnClickListener(null);
    ll_noneView = null;
    ll_timeView.setOnClickListener(null);
    ll_timeView = null;
    ll_startstationView.setOnClickListener(null);
    ll_startstationView = null;
    ll_endstationView.setOnClickListener(null);
    ll_endstationView = null;
  }
}
