/*
 * Connects the fragment to its layout through ButterKnife. The constructor looks up each required
 * view in the source view and stores it in a fragment field. Seven of those views (before, after,
 * date, none, time, start station and end station) also get a click listener, and every listener
 * forwards to the fragment's single onClick. unbind undoes all of this and may run only once after
 * the constructor: it clears the fragment's view fields, then detaches and drops the seven
 * listener views it kept.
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

public class CTReviseScheduleListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound until unbind sets it to null; unbind treats a null here as
   * "already unbound".
   */
  private CTReviseScheduleListFragment target;

  /**
   * The views that carry click listeners are also kept here, because unbind clears the fragment's
   * own fields before it detaches the listeners.
   */
  private View llBeforeView;
  private View llAfterView;
  private View rlDateView;
  private View llNoneView;
  private View llTimeView;
  private View llStartStationView;
  private View llEndStationView;

  public CTReviseScheduleListFragment_ViewBinding(final CTReviseScheduleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong class. The quoted description names the field in that error, so every
    // id bound below must exist in the inflated layout.
    target.rl_normal = Utils.findRequiredViewAsType(source, R.id.activity_ticket_rl_normal, "field 'rl_normal'", RelativeLayout.class);
    View view;
    // A clickable view is looked up once as a plain View. It is cast into the fragment field, kept
    // in llBeforeView for unbind, and then given its listener; the same four steps repeat for each
    // clickable view below.
    view = Utils.findRequiredView(source, R.id.activity_ticket_ll_before, "field 'll_before' and method 'onClick'");
    target.ll_before = Utils.castView(view, R.id.activity_ticket_ll_before, "field 'll_before'", LinearLayout.class);
    llBeforeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the clicked view, so onClick has to tell
        // the sources apart from that argument. The anonymous class captures the constructor
        // parameter, not the field, and keeps the fragment reachable until the listener is
        // removed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ticket_ll_after, "field 'll_after' and method 'onClick'");
    target.ll_after = Utils.castView(view, R.id.activity_ticket_ll_after, "field 'll_after'", LinearLayout.class);
    llAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ticket_rl_date, "field 'rl_date' and method 'onClick'");
    target.rl_date = Utils.castView(view, R.id.activity_ticket_rl_date, "field 'rl_date'", RelativeLayout.class);
    rlDateView = view;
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
    llNoneView = view;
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
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.activity_ticket_tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_startstation, "field 'll_startstation' and method 'onClick'");
    target.ll_startstation = Utils.castView(view, R.id.ll_startstation, "field 'll_startstation'", LinearLayout.class);
    llStartStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_start_station = Utils.findRequiredViewAsType(source, R.id.activity_ticket_start_staticon, "field 'tv_start_station'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endstation, "field 'll_endstation' and method 'onClick'");
    target.ll_endstation = Utils.castView(view, R.id.ll_endstation, "field 'll_endstation'", LinearLayout.class);
    llEndStationView = view;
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
    CTReviseScheduleListFragment target = this.target;
    // A second call to unbind fails here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding or touching the destroyed view
    // hierarchy after unbinding.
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

    // Removing each listener releases the fragment reference captured by its anonymous class.
    // These calls assume the constructor finished, because findRequiredView throws rather than
    // leaving any of the seven views null.
    llBeforeView.setOnClickListener(null);
    llBeforeView = null;
    llAfterView.setOnClickListener(null);
    llAfterView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    llNoneView.setOnClickListener(null);
    llNoneView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llStartStationView.setOnClickListener(null);
    llStartStationView = null;
    llEndStationView.setOnClickListener(null);
    llEndStationView = null;
  }
}
