/*
 * Binds the views of a revise-order detail layout onto the matching fields of a
 * CTReviseOrderDetailFragment and wires four of those views to its onclick method, then undoes
 * both in unbind. The constructor looks up each view by id inside the given source view through
 * Butter Knife's Utils, which throws if a required view is absent or is not of the requested
 * class. It assigns each result straight onto the target. The four clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners later. Construction must
 * come first; unbind may then run once, and a second call throws because the target reference is
 * already gone.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Holds the state shared between the constructor and unbind: the bound fragment and the four views
 * that carry click listeners.
 */
public class CTReviseOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here as its sign that the
   * bindings were already cleared.
   */
  private CTReviseOrderDetailFragment target;

  /**
   * Each of these four fields holds one view that received a DebouncingOnClickListener in the
   * constructor, so that unbind can set its listener back to null.
   */
  private View view7f080072;

  private View view7f0802bb;

  private View view7f080075;

  private View view7f0802bc;

  /**
   * Every id looked up here must exist in source with a compatible class. If one lookup throws,
   * the fields assigned before it stay set on the target and no later listener is attached.
   */
  public CTReviseOrderDetailFragment_ViewBinding(final CTReviseOrderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the id lookup with a cast. The quoted text names the field
    // and is used only to build the error message when the view is missing or has the wrong type.
    target.ll_revise_status = Utils.findRequiredViewAsType(source, R.id.ll_revise_status, "field 'll_revise_status'", LinearLayout.class);
    target.ct_revise_orderdetail_orderstate = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_orderstate, "field 'ct_revise_orderdetail_orderstate'", TextView.class);
    target.ct_revise_orderdetail_description = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_description, "field 'ct_revise_orderdetail_description'", TextView.class);
    target.fl_ct_revise_order = Utils.findRequiredViewAsType(source, R.id.fl_ct_revise_order, "field 'fl_ct_revise_order'", FrameLayout.class);
    target.ct_revise_orderdetail_date = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_date, "field 'ct_revise_orderdetail_date'", TextView.class);
    target.ct_revise_orderdetail_schedulingCode = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_schedulingCode, "field 'ct_revise_orderdetail_schedulingCode'", TextView.class);
    target.ct_revise_orderdetail_time = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_time, "field 'ct_revise_orderdetail_time'", TextView.class);
    target.ct_revise_orderdetail_startstation = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_startstation, "field 'ct_revise_orderdetail_startstation'", TextView.class);
    target.ct_revise_orderdetail_arrivestation = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_arrivestation, "field 'ct_revise_orderdetail_arrivestation'", TextView.class);
    target.ct_revise_orderdetail_adress = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_adress, "field 'ct_revise_orderdetail_adress'", TextView.class);
    target.ll_revise_order_info = Utils.findRequiredViewAsType(source, R.id.ll_revise_order_info, "field 'll_revise_order_info'", LinearLayout.class);
    target.ct_revise_orderdetail_ordercode = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_ordercode, "field 'ct_revise_orderdetail_ordercode'", TextView.class);
    target.ct_revise_orderdetail_ordertime = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_ordertime, "field 'ct_revise_orderdetail_ordertime'", TextView.class);
    target.ll_revise_paytime = Utils.findRequiredViewAsType(source, R.id.ll_revise_paytime, "field 'll_revise_paytime'", LinearLayout.class);
    target.ct_revise_orderdetail_paytime = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_paytime, "field 'ct_revise_orderdetail_paytime'", TextView.class);
    target.ll_revisetime = Utils.findRequiredViewAsType(source, R.id.ll_revisetime, "field 'll_revisetime'", LinearLayout.class);
    target.ct_revise_orderdetail_revisetime = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_revisetime, "field 'ct_revise_orderdetail_revisetime'", TextView.class);
    target.ll_revise_ticket_people = Utils.findRequiredViewAsType(source, R.id.ll_revise_ticket_people, "field 'll_revise_ticket_people'", LinearLayout.class);
    target.tv_revise_drawer_name = Utils.findRequiredViewAsType(source, R.id.tv_revise_drawer_name, "field 'tv_revise_drawer_name'", TextView.class);
    target.tv_revise_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_revise_phoneNumber, "field 'tv_revise_phoneNumber'", TextView.class);
    // The field name and the id differ here: tv_ticket_type is filled from
    // R.id.tv_revise_ticket_type, so renaming either side needs care.
    target.tv_ticket_type = Utils.findRequiredViewAsType(source, R.id.tv_revise_ticket_type, "field 'tv_ticket_type'", TextView.class);
    target.tv_revise_certype = Utils.findRequiredViewAsType(source, R.id.tv_revise_certype, "field 'tv_revise_certype'", TextView.class);
    target.tv_revise_ID_card = Utils.findRequiredViewAsType(source, R.id.tv_revise_ID_card, "field 'tv_revise_ID_card'", TextView.class);
    target.tv_revise_ticket_taking_code = Utils.findRequiredViewAsType(source, R.id.tv_revise_ticket_taking_code, "field 'tv_revise_ticket_taking_code'", TextView.class);
    // For a clickable view, the lookup and the cast are split into two steps because the raw View
    // is needed twice: once cast for the field, and once kept for the listener and for unbind. The
    // message names both the field and the onclick method.
    view = Utils.findRequiredView(source, R.id.activity_revise_order_detail_electronic_btn, "field 'activity_revise_order_detail_electronic_btn' and method 'onclick'");
    target.activity_revise_order_detail_electronic_btn = Utils.castView(view, R.id.activity_revise_order_detail_electronic_btn, "field 'activity_revise_order_detail_electronic_btn'", Button.class);
    // Kept so that unbind can remove the listener from this exact view instance.
    view7f080072 = view;
    // The debouncing listener drops a click that arrives in quick succession after an earlier one,
    // so a double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward to the same target.onclick, so that method must tell
        // them apart by the view it receives.
        target.onclick(p0);
      }
    });
    target.tv_revise_ticket_password = Utils.findRequiredViewAsType(source, R.id.tv_revise_ticket_password, "field 'tv_revise_ticket_password'", TextView.class);
    target.ll_revise_ticket_password = Utils.findRequiredViewAsType(source, R.id.ll_revise_ticket_password, "field 'll_revise_ticket_password'", LinearLayout.class);
    target.ll_revise_ticket_taking_code = Utils.findRequiredViewAsType(source, R.id.ll_revise_ticket_taking_code, "field 'll_revise_ticket_taking_code'", LinearLayout.class);
    target.rl_revise_ticket_information = Utils.findRequiredViewAsType(source, R.id.rl_revise_ticket_information, "field 'rl_revise_ticket_information'", RelativeLayout.class);
    target.ll_passener = Utils.findRequiredViewAsType(source, R.id.ll_passener, "field 'll_passener'", LinearLayout.class);
    target.activity_revise_order_detail_people_detail_ll = Utils.findRequiredViewAsType(source, R.id.activity_revise_order_detail_people_detail_ll, "field 'activity_revise_order_detail_people_detail_ll'", LinearLayout.class);
    target.rl_revise_insurance = Utils.findRequiredViewAsType(source, R.id.rl_revise_insurance, "field 'rl_revise_insurance'", RelativeLayout.class);
    target.ct_revise_insuranceProductName_tv = Utils.findRequiredViewAsType(source, R.id.ct_revise_insuranceProductName_tv, "field 'ct_revise_insuranceProductName_tv'", TextView.class);
    target.tv_revise_insurance = Utils.findRequiredViewAsType(source, R.id.tv_revise_insurance, "field 'tv_revise_insurance'", TextView.class);
    target.rl_revise_fullprice = Utils.findRequiredViewAsType(source, R.id.rl_revise_fullprice, "field 'rl_revise_fullprice'", RelativeLayout.class);
    target.ct_revise_orderdetail_fullticket_price = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_fullticket_price, "field 'ct_revise_orderdetail_fullticket_price'", TextView.class);
    target.rl_revise_halfprice = Utils.findRequiredViewAsType(source, R.id.rl_revise_halfprice, "field 'rl_revise_halfprice'", RelativeLayout.class);
    target.ct_revise_orderdetail_halfticket_price = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_halfticket_price, "field 'ct_revise_orderdetail_halfticket_price'", TextView.class);
    target.rl_revise_service_charges = Utils.findRequiredViewAsType(source, R.id.rl_revise_service_charges, "field 'rl_revise_service_charges'", RelativeLayout.class);
    target.ct_revise_orderdetail_service_charges = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_service_charges, "field 'ct_revise_orderdetail_service_charges'", TextView.class);
    target.rl_revise_insurance_detail = Utils.findRequiredViewAsType(source, R.id.rl_revise_insurance_detail, "field 'rl_revise_insurance_detail'", RelativeLayout.class);
    target.ct_revise_orderdetail_insurance_price = Utils.findRequiredViewAsType(source, R.id.ct_revise_orderdetail_insurance_price, "field 'ct_revise_orderdetail_insurance_price'", TextView.class);
    target.revise_insurance_describe = Utils.findRequiredViewAsType(source, R.id.revise_insurance_describe, "field 'revise_insurance_describe'", TextView.class);
    // A LinearLayout is made clickable here; it is bound and wired in the same way as the Button
    // views.
    view = Utils.findRequiredView(source, R.id.ll_revise_search_info, "field 'll_revise_search_info' and method 'onclick'");
    target.ll_revise_search_info = Utils.castView(view, R.id.ll_revise_search_info, "field 'll_revise_search_info'", LinearLayout.class);
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_revise_order_detail_order2_ll = Utils.findRequiredViewAsType(source, R.id.activity_revise_order_detail_order2_ll, "field 'activity_revise_order_detail_order2_ll'", LinearLayout.class);
    target.activity_revise_order_detail_total_price_tv = Utils.findRequiredViewAsType(source, R.id.activity_revise_order_detail_total_price_tv, "field 'activity_revise_order_detail_total_price_tv'", TextView.class);
    target.activity_revise_order_detail_amount_tv = Utils.findRequiredViewAsType(source, R.id.activity_revise_order_detail_amount_tv, "field 'activity_revise_order_detail_amount_tv'", TextView.class);
    // The refund Button follows the same find, cast, store and listen sequence as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.activity_revise_order_detail_refund, "field 'activity_revise_order_detail_refund' and method 'onclick'");
    target.activity_revise_order_detail_refund = Utils.castView(view, R.id.activity_revise_order_detail_refund, "field 'activity_revise_order_detail_refund'", Button.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This is the last of the four listener-bearing views; unbind releases the views in the order
    // they were wired here.
    view = Utils.findRequiredView(source, R.id.ll_revise_search_insurance, "field 'll_revise_search_insurance' and method 'onclick'");
    target.ll_revise_search_insurance = Utils.castView(view, R.id.ll_revise_search_insurance, "field 'll_revise_search_insurance'", LinearLayout.class);
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: first the target reference is taken and cleared, then each bound
   * field is nulled, then every listener is detached.
   */
  @Override
  public void unbind() {
    CTReviseOrderDetailFragment target = this.target;
    // A repeated unbind is rejected here. This is the only guard, so a caller must not unbind the
    // same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding no longer holds the
    // fragment even though the local copy is still used below.
    this.target = null;

    // After these assignments, fragment code that touches any of these fields sees null, so it
    // must not use them once unbind has run.
    target.ll_revise_status = null;
    target.ct_revise_orderdetail_orderstate = null;
    target.ct_revise_orderdetail_description = null;
    target.fl_ct_revise_order = null;
    target.ct_revise_orderdetail_date = null;
    target.ct_revise_orderdetail_schedulingCode = null;
    target.ct_revise_orderdetail_time = null;
    target.ct_revise_orderdetail_startstation = null;
    target.ct_revise_orderdetail_arrivestation = null;
    target.ct_revise_orderdetail_adress = null;
    target.ll_revise_order_info = null;
    target.ct_revise_orderdetail_ordercode = null;
    target.ct_revise_orderdetail_ordertime = null;
    target.ll_revise_paytime = null;
    target.ct_revise_orderdetail_paytime = null;
    target.ll_revisetime = null;
    target.ct_revise_orderdetail_revisetime = null;
    target.ll_revise_ticket_people = null;
    target.tv_revise_drawer_name = null;
    target.tv_revise_phoneNumber = null;
    target.tv_ticket_type = null;
    target.tv_revise_certype = null;
    target.tv_revise_ID_card = null;
    target.tv_revise_ticket_taking_code = null;
    target.activity_revise_order_detail_electronic_btn = null;
    target.tv_revise_ticket_password = null;
    target.ll_revise_ticket_password = null;
    target.ll_revise_ticket_taking_code = null;
    target.rl_revise_ticket_information = null;
    target.ll_passener = null;
    target.activity_revise_order_detail_people_detail_ll = null;
    target.rl_revise_insurance = null;
    target.ct_revise_insuranceProductName_tv = null;
    target.tv_revise_insurance = null;
    target.rl_revise_fullprice = null;
    target.ct_revise_orderdetail_fullticket_price = null;
    target.rl_revise_halfprice = null;
    target.ct_revise_orderdetail_halfticket_price = null;
    target.rl_revise_service_charges = null;
    target.ct_revise_orderdetail_service_charges = null;
    target.rl_revise_insurance_detail = null;
    target.ct_revise_orderdetail_insurance_price = null;
    target.revise_insurance_describe = null;
    target.ll_revise_search_info = null;
    target.activity_revise_order_detail_order2_ll = null;
    target.activity_revise_order_detail_total_price_tv = null;
    target.activity_revise_order_detail_amount_tv = null;
    target.activity_revise_order_detail_refund = null;
    target.ll_revise_search_insurance = null;

    // Each listener captures the target fragment, so removing it stops the view from keeping the
    // fragment reachable. The stored views are then dropped as well.
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
  }
}
