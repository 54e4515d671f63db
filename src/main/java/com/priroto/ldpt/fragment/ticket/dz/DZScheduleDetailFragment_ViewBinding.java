/*
 * Binds a DZScheduleDetailFragment to its layout. The constructor looks up each required view in
 * the source hierarchy, casts it to the type of the matching fragment field and stores it there.
 * It also attaches debounced click listeners that all forward to the fragment's onClick. Six
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind clears the fragment's view fields and those listeners, and it works only once per
 * binding; a second call throws.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.priroto.ldpt.R;

public class DZScheduleDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DZScheduleDetailFragment target;

  /**
   * The clickable views are held here because unbind nulls the fragment's fields before it removes
   * the listeners from these views.
   */
  private View view7f0800b6;

  private View view7f0801a5;

  private View view7f0801a6;

  private View view7f08013d;

  private View view7f08013c;

  private View view7f08013e;

  public DZScheduleDetailFragment_ViewBinding(final DZScheduleDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view has a different
    // class. The quoted text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_dz_schedule_detail_buy_ticket, "field 'btn_buy_ticket' and method 'onClick'");
    target.btn_buy_ticket = Utils.castView(view, R.id.btn_dz_schedule_detail_buy_ticket, "field 'btn_buy_ticket'", Button.class);
    view7f0800b6 = view;
    // DebouncingOnClickListener ignores further clicks, on any view using it, until the main
    // thread re-enables it on its next pass. A quick double tap on buy ticket therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so one onClick serves all six views and can tell them
        // apart by p0.
        target.onClick(p0);
      }
    });
    target.start_time_TV = Utils.findRequiredViewAsType(source, R.id.dz_detail_start_time_tv, "field 'start_time_TV'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.dz_detail_carType, "field 'carType'", TextView.class);
    target.seatsNo = Utils.findRequiredViewAsType(source, R.id.dz_detail_seatsNo, "field 'seatsNo'", TextView.class);
    target.dz_start_station = Utils.findRequiredViewAsType(source, R.id.dz_start_station, "field 'dz_start_station'", TextView.class);
    target.dz_arrive_station = Utils.findRequiredViewAsType(source, R.id.dz_arrive_station, "field 'dz_arrive_station'", TextView.class);
    // The boarding point and destination TextViews are clickable as well as displayed.
    view = Utils.findRequiredView(source, R.id.dz_schedule_detail_boarding_point, "field 'dz_schedule_detail_boarding_point' and method 'onClick'");
    target.dz_schedule_detail_boarding_point = Utils.castView(view, R.id.dz_schedule_detail_boarding_point, "field 'dz_schedule_detail_boarding_point'", TextView.class);
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dz_schedule_detail_destination, "field 'dz_schedule_detail_destination' and method 'onClick'");
    target.dz_schedule_detail_destination = Utils.castView(view, R.id.dz_schedule_detail_destination, "field 'dz_schedule_detail_destination'", TextView.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.all_ticket_price_TV = Utils.findRequiredViewAsType(source, R.id.tv_all_ticket_price, "field 'all_ticket_price_TV'", TextView.class);
    target.tv_standby_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_standby_ticket_num, "field 'tv_standby_ticket_num'", TextView.class);
    target.tv_dz_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_dz_depart_time, "field 'tv_dz_depart_time'", TextView.class);
    // The three detail images are bound and made clickable the same way as the buttons above.
    view = Utils.findRequiredView(source, R.id.detail_img_on, "field 'detail_img_on' and method 'onClick'");
    target.detail_img_on = Utils.castView(view, R.id.detail_img_on, "field 'detail_img_on'", ImageView.class);
    view7f08013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_img_current, "field 'detail_img_current' and method 'onClick'");
    target.detail_img_current = Utils.castView(view, R.id.detail_img_current, "field 'detail_img_current'", ImageView.class);
    view7f08013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_img_up, "field 'detail_img_up' and method 'onClick'");
    target.detail_img_up = Utils.castView(view, R.id.detail_img_up, "field 'detail_img_up'", ImageView.class);
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DZScheduleDetailFragment target = this.target;
    // Without this guard, a second unbind would reach the setOnClickListener calls below on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views of a layout that is no longer
    // shown.
    target.mapView = null;
    target.btn_buy_ticket = null;
    target.start_time_TV = null;
    target.carType = null;
    target.seatsNo = null;
    target.dz_start_station = null;
    target.dz_arrive_station = null;
    target.dz_schedule_detail_boarding_point = null;
    target.dz_schedule_detail_destination = null;
    target.all_ticket_price_TV = null;
    target.tv_standby_ticket_num = null;
    target.tv_dz_depart_time = null;
    target.detail_img_on = null;
    target.detail_img_current = null;
    target.detail_img_up = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener captured through target.
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
    view7f08013c.setOnClickListener(null);
    view7f08013c = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
  }
}
