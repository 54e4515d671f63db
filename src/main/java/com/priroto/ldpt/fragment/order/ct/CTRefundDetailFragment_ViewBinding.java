/*
 * Binds a CTRefundDetailFragment to the views under a given root view. The constructor looks up
 * each view by resource id, casts it to the expected widget class and stores it in the matching
 * fragment field. It also attaches click handlers to two of those views, and both forward to the
 * fragment's onClick. The fragment and those two views are kept so that unbind can later null
 * every bound field and detach both listeners. Construction comes first, and unbind may succeed
 * only once, because a second call throws IllegalStateException.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Implements Unbinder so the owner can release every reference taken here through a single unbind
 * call.
 */
public class CTRefundDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private CTRefundDetailFragment target;

  /**
   * Holds the confirm button, typed as a plain View, so that unbind can remove its click listener.
   */
  private View view7f080066;

  /**
   * Holds the insurance search row, kept for the same reason as the confirm button: unbind
   * detaches its listener.
   */
  private View view7f0802c5;

  /**
   * Lookups run in order under source, and each required lookup throws if the id is absent or the
   * view has the wrong class. A failure partway through leaves the fields assigned before it
   * already set on the fragment.
   */
  public CTRefundDetailFragment_ViewBinding(final CTRefundDetailFragment target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message, so a failed lookup names the
    // field that could not be bound.
    target.ct_refund_detail_orderstate = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_orderstate, "field 'ct_refund_detail_orderstate'", TextView.class);
    target.ct_refund_detail_description = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_description, "field 'ct_refund_detail_description'", TextView.class);
    target.ct_refund_detail_date = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_date, "field 'ct_refund_detail_date'", TextView.class);
    target.ct_refund_detail_cartype = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_cartype, "field 'ct_refund_detail_cartype'", TextView.class);
    target.ct_refund_detail_seatNumber = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_seatNumber, "field 'ct_refund_detail_seatNumber'", TextView.class);
    target.ct_refund_detail_time = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_time, "field 'ct_refund_detail_time'", TextView.class);
    target.ct_refund_detail_startstation = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_startstation, "field 'ct_refund_detail_startstation'", TextView.class);
    target.ct_refund_detail_arrivestation = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_arrivestation, "field 'ct_refund_detail_arrivestation'", TextView.class);
    target.ct_refund_detail_adress = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_adress, "field 'ct_refund_detail_adress'", TextView.class);
    target.ct_refund_detail_ordercode = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_ordercode, "field 'ct_refund_detail_ordercode'", TextView.class);
    // Row containers are bound as LinearLayout. If the layout declares a different view class for
    // this id, the cast inside the lookup fails and the constructor throws.
    target.ll_order_time = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'll_order_time'", LinearLayout.class);
    target.ct_refund_detail_ordertime = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_ordertime, "field 'ct_refund_detail_ordertime'", TextView.class);
    target.ll_paytime = Utils.findRequiredViewAsType(source, R.id.ll_paytime, "field 'll_paytime'", LinearLayout.class);
    target.ct_refund_detail_paytime = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_paytime, "field 'ct_refund_detail_paytime'", TextView.class);
    target.ll_refund_time = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'll_refund_time'", LinearLayout.class);
    target.ct_refund_detail_refundtime = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_refundtime, "field 'ct_refund_detail_refundtime'", TextView.class);
    target.ll_get_through_time = Utils.findRequiredViewAsType(source, R.id.ll_get_through_time, "field 'll_get_through_time'", LinearLayout.class);
    target.ct_refund_detail_get_through_time = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_get_through_time, "field 'ct_refund_detail_get_through_time'", TextView.class);
    target.ll_refund_amount_time = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount_time, "field 'll_refund_amount_time'", LinearLayout.class);
    target.ct_refund_detail_amount_time = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_amount_time, "field 'ct_refund_detail_amount_time'", TextView.class);
    target.tv_drawer_name = Utils.findRequiredViewAsType(source, R.id.tv_drawer_name, "field 'tv_drawer_name'", TextView.class);
    target.tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'", TextView.class);
    target.tv_ticket_type = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'tv_ticket_type'", TextView.class);
    target.tv_certype = Utils.findRequiredViewAsType(source, R.id.tv_certype, "field 'tv_certype'", TextView.class);
    target.tv_ID_card = Utils.findRequiredViewAsType(source, R.id.tv_ID_card, "field 'tv_ID_card'", TextView.class);
    target.ll_ticket_people = Utils.findRequiredViewAsType(source, R.id.ll_ticket_people, "field 'll_ticket_people'", LinearLayout.class);
    target.ll_refund_ticket_taking_code = Utils.findRequiredViewAsType(source, R.id.ll_refund_ticket_taking_code, "field 'll_refund_ticket_taking_code'", LinearLayout.class);
    target.ll_refund_ticket_password = Utils.findRequiredViewAsType(source, R.id.ll_refund_ticket_password, "field 'll_refund_ticket_password'", LinearLayout.class);
    // This container is bound as RelativeLayout, unlike the LinearLayout rows around it, so the
    // layout must use that class for this id.
    target.rl_ticket_information = Utils.findRequiredViewAsType(source, R.id.rl_ticket_information, "field 'rl_ticket_information'", RelativeLayout.class);
    target.tv_ticket_taking_code = Utils.findRequiredViewAsType(source, R.id.tv_ticket_taking_code, "field 'tv_ticket_taking_code'", TextView.class);
    target.tv_ticket_password = Utils.findRequiredViewAsType(source, R.id.tv_ticket_password, "field 'tv_ticket_password'", TextView.class);
    target.ll_refund_passener = Utils.findRequiredViewAsType(source, R.id.ll_refund_passener, "field 'll_refund_passener'", LinearLayout.class);
    target.activity_refund_detail_people_detail_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_people_detail_ll, "field 'activity_refund_detail_people_detail_ll'", LinearLayout.class);
    target.ct_refund_detail_order_price = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_order_price, "field 'ct_refund_detail_order_price'", TextView.class);
    target.ct_refund_detail_insurance_amount = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_insurance_amount, "field 'ct_refund_detail_insurance_amount'", TextView.class);
    target.rl_serviceschange = Utils.findRequiredViewAsType(source, R.id.rl_serviceschange, "field 'rl_serviceschange'", RelativeLayout.class);
    target.ct_refunddetail_change = Utils.findRequiredViewAsType(source, R.id.ct_refunddetail_change, "field 'ct_refunddetail_change'", TextView.class);
    target.ct_refunddetail_serviceschange = Utils.findRequiredViewAsType(source, R.id.ct_refunddetail_serviceschange, "field 'ct_refunddetail_serviceschange'", TextView.class);
    target.activity_refund_detail_order1_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_order1_ll, "field 'activity_refund_detail_order1_ll'", LinearLayout.class);
    target.activity_refund_detail_total_price_amount_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_total_price_amount_tv, "field 'activity_refund_detail_total_price_amount_tv'", TextView.class);
    target.activity_refund_detail_order2_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_order2_ll, "field 'activity_refund_detail_order2_ll'", LinearLayout.class);
    target.activity_refund_detail_total_price_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_total_price_tv, "field 'activity_refund_detail_total_price_tv'", TextView.class);
    // The cancel button is bound only as a field, and no listener is attached here, unlike the
    // confirm button that follows.
    target.activity_refund_detail_cancel_btn = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_cancel_btn, "field 'activity_refund_detail_cancel_btn'", Button.class);
    // A single local is reused for both clickable views, since each is needed untyped to attach a
    // listener and typed to store in the fragment.
    View view;
    // The lookup and the cast are split so the untyped view stays available for the listener. The
    // description names both the field and onClick, so a failure reports both uses.
    view = Utils.findRequiredView(source, R.id.activity_refund_detail_comfirm_btn, "field 'activity_refund_detail_comfirm_btn' and method 'onClick'");
    target.activity_refund_detail_comfirm_btn = Utils.castView(view, R.id.activity_refund_detail_comfirm_btn, "field 'activity_refund_detail_comfirm_btn'", Button.class);
    // Keeping this reference lets unbind clear the listener even after the fragment's own field
    // has been nulled.
    view7f080066 = view;
    // The debouncing listener ignores further taps until the first one has been handled and clicks
    // are re-enabled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the captured constructor parameter rather than this.target, so it keeps
        // working regardless of the field. The same onClick receives both clickable views, so the
        // fragment must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.rl_insurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rl_insurance'", RelativeLayout.class);
    // Same two-step pattern as the confirm button: the insurance search row is bound both as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.ll_search_insurance, "field 'll_search_insurance' and method 'onClick'");
    target.ll_search_insurance = Utils.castView(view, R.id.ll_search_insurance, "field 'll_search_insurance'", LinearLayout.class);
    // Stored so unbind can detach this row's listener as well.
    view7f0802c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the same fragment onClick as the confirm button, passing this row as the
        // view argument.
        target.onClick(p0);
      }
    });
    // The last two text fields are bound after the clickable row; they have no listeners attached.
    target.ct_insuranceProductName_tv = Utils.findRequiredViewAsType(source, R.id.ct_insuranceProductName_tv, "field 'ct_insuranceProductName_tv'", TextView.class);
    target.insurance_describe = Utils.findRequiredViewAsType(source, R.id.insurance_describe, "field 'insurance_describe'", TextView.class);
  }

  /**
   * Releases everything bound in the constructor. It must not be called twice.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the fields are nulled, so the instance
    // counts as unbound from this point on.
    CTRefundDetailFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views so they are not held
    // beyond the owner's view lifetime. Any fragment code that reads these fields after this point
    // gets null.
    target.ct_refund_detail_orderstate = null;
    target.ct_refund_detail_description = null;
    target.ct_refund_detail_date = null;
    target.ct_refund_detail_cartype = null;
    target.ct_refund_detail_seatNumber = null;
    target.ct_refund_detail_time = null;
    target.ct_refund_detail_startstation = null;
    target.ct_refund_detail_arrivestation = null;
    target.ct_refund_detail_adress = null;
    target.ct_refund_detail_ordercode = null;
    target.ll_order_time = null;
    target.ct_refund_detail_ordertime = null;
    target.ll_paytime = null;
    target.ct_refund_detail_paytime = null;
    target.ll_refund_time = null;
    target.ct_refund_detail_refundtime = null;
    target.ll_get_through_time = null;
    target.ct_refund_detail_get_through_time = null;
    target.ll_refund_amount_time = null;
    target.ct_refund_detail_amount_time = null;
    target.tv_drawer_name = null;
    target.tv_phoneNumber = null;
    target.tv_ticket_type = null;
    target.tv_certype = null;
    target.tv_ID_card = null;
    target.ll_ticket_people = null;
    target.ll_refund_ticket_taking_code = null;
    target.ll_refund_ticket_password = null;
    target.rl_ticket_information = null;
    target.tv_ticket_taking_code = null;
    target.tv_ticket_password = null;
    target.ll_refund_passener = null;
    target.activity_refund_detail_people_detail_ll = null;
    target.ct_refund_detail_order_price = null;
    target.ct_refund_detail_insurance_amount = null;
    target.rl_serviceschange = null;
    target.ct_refunddetail_change = null;
    target.ct_refunddetail_serviceschange = null;
    target.activity_refund_detail_order1_ll = null;
    target.activity_refund_detail_total_price_amount_tv = null;
    target.activity_refund_detail_order2_ll = null;
    target.activity_refund_detail_total_price_tv = null;
    target.activity_refund_detail_cancel_btn = null;
    target.activity_refund_detail_comfirm_btn = null;
    target.rl_insurance = null;
    target.ll_search_insurance = null;
    target.ct_insuranceProductName_tv = null;
    target.insurance_describe = null;

    // The listeners capture the fragment, so removing them stops the two views from keeping it
    // reachable. The stored views are then nulled.
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
  }
}
