/*
 * Connects the fragment's annotated fields to views in its root layout and sends clicks on the
 * next button to the fragment's onClick. The constructor fills each field with a required lookup,
 * which fails when an id is missing or has a different view type. unbind nulls the same fields and
 * removes the click listener. It clears target as it does so, which makes a second call throw.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTReviseBuyTicketInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CTReviseBuyTicketInfoFragment target;

  /**
   * Keeps the button so that unbind can detach the listener it set.
   */
  private View view7f080086;

  public CTReviseBuyTicketInfoFragment_ViewBinding(final CTReviseBuyTicketInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.old_orderNo = Utils.findRequiredViewAsType(source, R.id.old_orderNo, "field 'old_orderNo'", TextView.class);
    target.old_order_time = Utils.findRequiredViewAsType(source, R.id.old_order_time, "field 'old_order_time'", TextView.class);
    target.old_order_pay_time = Utils.findRequiredViewAsType(source, R.id.old_order_pay_time, "field 'old_order_pay_time'", TextView.class);
    target.old_order_total_price = Utils.findRequiredViewAsType(source, R.id.old_order_total_price, "field 'old_order_total_price'", TextView.class);
    target.insurance_describe = Utils.findRequiredViewAsType(source, R.id.insurance_describe, "field 'insurance_describe'", TextView.class);
    target.start_time_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_start_time_tv, "field 'start_time_TV'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_start_time, "field 'tv_start_time'", TextView.class);
    target.start_place_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_start_place_tv, "field 'start_place_TV'", TextView.class);
    target.end_place_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_end_place_tv, "field 'end_place_TV'", TextView.class);
    target.train_number_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_train_number_tv, "field 'train_number_TV'", TextView.class);
    target.address_TV = Utils.findRequiredViewAsType(source, R.id.activity_ticket_info_address_tv, "field 'address_TV'", TextView.class);
    target.order_detail_people_detail_ll = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_people_detail_ll, "field 'order_detail_people_detail_ll'", LinearLayout.class);
    // A single lookup serves both the next_BTN field and the click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.activity_ticket_info_next_btn, "field 'next_BTN' and method 'onClick'");
    target.next_BTN = Utils.castView(view, R.id.activity_ticket_info_next_btn, "field 'next_BTN'", Button.class);
    view7f080086 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its re-enable post runs,
    // so a quick double tap calls onClick, and so opens the dialog, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CTReviseBuyTicketInfoFragment target = this.target;
    // Guards against a second unbind, since target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_orderNo = null;
    target.old_order_time = null;
    target.old_order_pay_time = null;
    target.old_order_total_price = null;
    target.insurance_describe = null;
    target.start_time_TV = null;
    target.tv_start_time = null;
    target.start_place_TV = null;
    target.end_place_TV = null;
    target.train_number_TV = null;
    target.address_TV = null;
    target.order_detail_people_detail_ll = null;
    target.next_BTN = null;

    // Detaching the listener stops the button from calling into the fragment after unbinding.
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
  }
}
