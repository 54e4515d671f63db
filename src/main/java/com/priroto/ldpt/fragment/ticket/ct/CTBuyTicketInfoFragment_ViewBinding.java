/*
 * ButterKnife binder for the CT ticket purchase fragment. The constructor looks up each annotated
 * view in the source view and assigns it to the target's fields. Five clickable views get a
 * debouncing listener that passes the clicked view to target.onClick. References to those five
 * views are kept here so unbind can later detach their listeners. unbind nulls every bound field
 * on the target and every kept view, and a second call throws IllegalStateException.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTBuyTicketInfoFragment_ViewBinding implements Unbinder {
  private CTBuyTicketInfoFragment target;

  /**
   * These are kept only so unbind can remove the click listeners, because the target's own fields
   * are nulled before that step.
   */
  private View addAllPassengerBtnView;
  private View addHalfPassengerBtnView;
  private View llSearchInfoView;
  private View ticketInfoBuyInfoView;
  private View nextBtnView;

  public CTBuyTicketInfoFragment_ViewBinding(final CTBuyTicketInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View, cast to its field type,
    // stored, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.start_time_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_start_time_tv, "field 'start_time_TV'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_start_time, "field 'tv_start_time'", TextView.class);
    target.start_place_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_start_place_tv, "field 'start_place_TV'", TextView.class);
    target.end_place_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_end_place_tv, "field 'end_place_TV'", TextView.class);
    target.train_number_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_train_number_tv, "field 'train_number_TV'", TextView.class);
    target.all_ticket_price_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_all_ticket_price_tv, "field 'all_ticket_price_TV'", TextView.class);
    target.half_ticket_price_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_half_ticket_price_tv, "field 'half_ticket_price_TV'", TextView.class);
    target.passenger_LL = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_add_passenger_ll, "field 'passenger_LL'", LinearLayout.class);
    target.serviceAmount = Utils.findRequiredViewAsType(source, R.id.ct_buyticket_serviceAmount, "field 'serviceAmount'", TextView.class);
    // The description names both the field and onClick because this view also receives a listener.
    view = Utils.findRequiredView(source, R.id.activity_ticket_info_add_all_passenger_btn, "field 'add_all_passenger_BTN' and method 'onClick'");
    target.add_all_passenger_BTN = Utils.castView(view, R.id.activity_ticket_info_add_all_passenger_btn, "field 'add_all_passenger_BTN'", Button.class);
    addAllPassengerBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the current
    // click has been processed, so a double tap does not call onClick twice. All five views share
    // the same target.onClick, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The half-fare passenger button follows the same find, cast, store and listen pattern as the
    // full-fare one.
    view = Utils.findRequiredView(source, R.id.activity_ticket_info_add_half_passenger_btn, "field 'add_half_passenger_BTN' and method 'onClick'");
    target.add_half_passenger_BTN = Utils.castView(view, R.id.activity_ticket_info_add_half_passenger_btn, "field 'add_half_passenger_BTN'", Button.class);
    addHalfPassengerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_address_tv, "field 'address_TV'", TextView.class);
    // A whole LinearLayout is clickable here, not a Button, so the cast uses LinearLayout.class.
    view = Utils.findRequiredView(source, R.id.ll_search_info, "field 'll_search_info' and method 'onClick'");
    target.ll_search_info = Utils.castView(view, R.id.ll_search_info, "field 'll_search_info'", LinearLayout.class);
    llSearchInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views between the clickable ones are plain fields with no listener.
    target.total_price_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_total_price_tv, "field 'total_price_TV'", TextView.class);
    target.lv_insurance = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_insurance_lv, "field 'lv_insurance'", ListView.class);
    view = Utils.findRequiredView(source, R.id.activity_ticket_info_buy_info, "field 'ticket_info_buy_info' and method 'onClick'");
    target.ticket_info_buy_info = Utils.castView(view, R.id.activity_ticket_info_buy_info, "field 'ticket_info_buy_info'", LinearLayout.class);
    ticketInfoBuyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_buy_info is bound without a listener of its own.
    target.iv_buy_info = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_buy_ok, "field 'iv_buy_info'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_ticket_info_next_btn, "field 'next_BTN' and method 'onClick'");
    target.next_BTN = Utils.castView(view, R.id.activity_ticket_info_next_btn, "field 'next_BTN'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CTBuyTicketInfoFragment target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.start_time_TV = null;
    target.tv_start_time = null;
    target.start_place_TV = null;
    target.end_place_TV = null;
    target.train_number_TV = null;
    target.all_ticket_price_TV = null;
    target.half_ticket_price_TV = null;
    target.passenger_LL = null;
    target.serviceAmount = null;
    target.add_all_passenger_BTN = null;
    target.add_half_passenger_BTN = null;
    target.address_TV = null;
    target.ll_search_info = null;
    target.total_price_TV = null;
    target.lv_insurance = null;
    target.ticket_info_buy_info = null;
    target.iv_buy_info = null;
    target.next_BTN = null;

    // Each listener is removed before its kept reference is dropped, so the views no longer hold
    // the anonymous listeners that reference the target.
    addAllPassengerBtnView.setOnClickListener(null);
    addAllPassengerBtnView = null;
    addHalfPassengerBtnView.setOnClickListener(null);
    addHalfPassengerBtnView = null;
    llSearchInfoView.setOnClickListener(null);
    llSearchInfoView = null;
    ticketInfoBuyInfoView.setOnClickListener(null);
    ticketInfoBuyInfoView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
