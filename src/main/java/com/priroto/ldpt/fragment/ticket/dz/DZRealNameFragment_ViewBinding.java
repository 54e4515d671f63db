/*
 * Connects DZRealNameFragment's fields to views found by id in its inflated layout, and routes
 * clicks from eight of those views to the fragment's single onClick method. The constructor does
 * every lookup and listener attachment in one pass. unbind reverses it by nulling the fragment's
 * view fields and detaching the listeners held in this object's view fields. Under ButterKnife's
 * Unbinder contract each call happens once, construction first, and a second unbind throws.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Keeps the fragment reference and every clickable view so that unbind can undo exactly what the
 * constructor attached.
 */
public class DZRealNameFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a repeated unbind is detected.
   */
  private DZRealNameFragment target;

  /**
   * Each of these eight fields keeps one view that got a click listener in the constructor, so
   * unbind can still detach that listener after the fragment's own field for the view has been
   * cleared.
   */
  private View view2131755484;

  private View view2131755485;

  private View view2131755489;

  private View view2131755486;

  private View view2131755502;

  private View view2131755503;

  private View view2131755510;

  private View view2131755512;

  /**
   * source is the root searched for every id. Each required lookup throws IllegalStateException
   * naming the quoted field if the id is absent or the view has another type. A layout missing any
   * id therefore stops binding at that lookup and leaves the later fields unset.
   */
  public DZRealNameFragment_ViewBinding(final DZRealNameFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup so the same instance can be cast
    // into the fragment's field, kept here for unbind and given a listener.
    View view;
    target.start_time_TV = Utils.findRequiredViewAsType(source, R.id.tv_dz_ticket_info_date, "field 'start_time_TV'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_dz_ticket_info_time, "field 'tv_start_time'", TextView.class);
    target.start_place_TV = Utils.findRequiredViewAsType(source, R.id.tv_dz_start_station, "field 'start_place_TV'", TextView.class);
    target.end_place_TV = Utils.findRequiredViewAsType(source, R.id.tv_dz_arrive_station, "field 'end_place_TV'", TextView.class);
    target.tv_dz_cartType = Utils.findRequiredViewAsType(source, R.id.tv_dz_cartType, "field 'tv_dz_cartType'", TextView.class);
    target.tv_dz_seatNo = Utils.findRequiredViewAsType(source, R.id.tv_dz_seatNo, "field 'tv_dz_seatNo'", TextView.class);
    target.all_ticket_price_TV = Utils.findRequiredViewAsType(source, R.id.tv_all_ticket_price, "field 'all_ticket_price_TV'", TextView.class);
    target.half_ticket_price_TV = Utils.findRequiredViewAsType(source, R.id.tv_half_ticket_price, "field 'half_ticket_price_TV'", TextView.class);
    target.passenger_LL = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_add_passenger_ll, "field 'passenger_LL'", LinearLayout.class);
    target.address_TV = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info_adress, "field 'address_TV'", TextView.class);
    // The description names both the field and onClick, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.dz_ll_search_info, "field 'll_search_info' and method 'onClick'");
    target.ll_search_info = Utils.castView(view, R.id.dz_ll_search_info, "field 'll_search_info'", LinearLayout.class);
    view2131755484 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. Two taps
    // that land before the main thread re-enables it, even on different bound views, produce a
    // single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method and passes itself as p0, so the fragment can
        // only tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.total_price_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_total_price_tv, "field 'total_price_TV'", TextView.class);
    target.ll_buy_ticket_number = Utils.findRequiredViewAsType(source, R.id.ll_buy_ticket_number, "field 'll_buy_ticket_number'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_ticket_info_buy_info, "field 'ticket_info_buy_info' and method 'onClick'");
    target.ticket_info_buy_info = Utils.castView(view, R.id.activity_ticket_info_buy_info, "field 'ticket_info_buy_info'", LinearLayout.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_buy_info = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_buy_ok, "field 'iv_buy_info'", ImageView.class);
    target.tv_num_full_ticket = Utils.findRequiredViewAsType(source, R.id.tv_num_full_ticket, "field 'tv_num_full_ticket'", TextView.class);
    target.tv_num_half_ticket = Utils.findRequiredViewAsType(source, R.id.tv_num_half_ticket, "field 'tv_num_half_ticket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_ticket_info_next_btn, "field 'next_BTN' and method 'onClick'");
    target.next_BTN = Utils.castView(view, R.id.activity_ticket_info_next_btn, "field 'next_BTN'", Button.class);
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_passenger_select = Utils.findRequiredViewAsType(source, R.id.ll_passenger_select, "field 'll_passenger_select'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_ticket_detail_select_passenter, "field 'activity_ticket_detail_select_passenter' and method 'onClick'");
    target.activity_ticket_detail_select_passenter = Utils.castView(view, R.id.activity_ticket_detail_select_passenter, "field 'activity_ticket_detail_select_passenter'", Button.class);
    view2131755486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_half_ticket = Utils.findRequiredViewAsType(source, R.id.rl_half_ticket, "field 'rl_half_ticket'", RelativeLayout.class);
    // The half- and full-ticket reduce and add controls are bound as TextViews yet still get
    // listeners; castView checks only the TextView type, so swapping them for Buttons in the
    // layout would still bind.
    view = Utils.findRequiredView(source, R.id.tv_reduce_half_ticket, "field 'tv_reduce_half_ticket' and method 'onClick'");
    target.tv_reduce_half_ticket = Utils.castView(view, R.id.tv_reduce_half_ticket, "field 'tv_reduce_half_ticket'", TextView.class);
    view2131755502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce_full_ticket, "field 'tv_reduce_full_ticket' and method 'onClick'");
    target.tv_reduce_full_ticket = Utils.castView(view, R.id.tv_reduce_full_ticket, "field 'tv_reduce_full_ticket'", TextView.class);
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_half_ticket, "field 'tv_add_half_ticket' and method 'onClick'");
    target.tv_add_half_ticket = Utils.castView(view, R.id.tv_add_half_ticket, "field 'tv_add_half_ticket'", TextView.class);
    view2131755489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_full_ticket, "field 'tv_add_full_ticket' and method 'onClick'");
    target.tv_add_full_ticket = Utils.castView(view, R.id.tv_add_full_ticket, "field 'tv_add_full_ticket'", TextView.class);
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three lookups attach no listener, so unbind only nulls their fields.
    target.tv_ticket_isRefund_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket_isRefund_ticket, "field 'tv_ticket_isRefund_ticket'", TextView.class);
    target.tv_fullticket_price = Utils.findRequiredViewAsType(source, R.id.tv_fullticket_price, "field 'tv_fullticket_price'", TextView.class);
    target.tv_halfticket_price = Utils.findRequiredViewAsType(source, R.id.tv_halfticket_price, "field 'tv_halfticket_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment stays reachable for
    // the nulling below.
    DZRealNameFragment target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding on to
    // the destroyed views.
    target.start_time_TV = null;
    target.tv_start_time = null;
    target.start_place_TV = null;
    target.end_place_TV = null;
    target.tv_dz_cartType = null;
    target.tv_dz_seatNo = null;
    target.all_ticket_price_TV = null;
    target.half_ticket_price_TV = null;
    target.passenger_LL = null;
    target.address_TV = null;
    target.ll_search_info = null;
    target.total_price_TV = null;
    target.ll_buy_ticket_number = null;
    target.ticket_info_buy_info = null;
    target.iv_buy_info = null;
    target.tv_num_full_ticket = null;
    target.tv_num_half_ticket = null;
    target.next_BTN = null;
    target.ll_passenger_select = null;
    target.activity_ticket_detail_select_passenter = null;
    target.rl_half_ticket = null;
    target.tv_reduce_half_ticket = null;
    target.tv_reduce_full_ticket = null;
    target.tv_add_half_ticket = null;
    target.tv_add_full_ticket = null;
    target.tv_ticket_isRefund_ticket = null;
    target.tv_fullticket_price = null;
    target.tv_halfticket_price = null;

    // Each anonymous listener captures target. Without detaching them, a view that lingers would
    // keep the fragment alive and could still call onClick after unbind.
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755486.setOnClickListener(null);
    view2131755486 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
  }
}
