/*
 * Wires the views of a refund detail screen into a DZRefundDetailFragment and later releases them.
 * The constructor looks up each required view in the given source view by resource id, casts it to
 * its declared type and stores it in the matching field of the target. If a view is missing or has
 * the wrong type, ButterKnife throws with the quoted field description. Only the confirm button
 * gets a click listener, which forwards taps to the target's onClick through a debouncing wrapper.
 * unbind is called once after construction and clears each field the constructor set.
 */
package com.priroto.ldpt.fragment.order.dz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZRefundDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it back to null, and that null is
   * how a second unbind call is detected.
   */
  private DZRefundDetailFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach the confirm button to detach its
   * listener after the target's fields are nulled.
   */
  private View activityRefundDetailComfirmBtnView;

  /**
   * source is the root view searched for every id below. If one id is missing, construction stops
   * there and the fields already assigned on the target stay set.
   */
  public DZRefundDetailFragment_ViewBinding(final DZRefundDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string only feeds that error message.
    target.dz_refund_detail_orderstate = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_orderstate, "field 'dz_refund_detail_orderstate'", TextView.class);
    target.dz_refund_detail_description = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_description, "field 'dz_refund_detail_description'", TextView.class);
    target.dz_refund_detail_date = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_date, "field 'dz_refund_detail_date'", TextView.class);
    target.dz_refund_detail_cartype = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_cartype, "field 'dz_refund_detail_cartype'", TextView.class);
    target.dz_refund_detail_seatNumber = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_seatNumber, "field 'dz_refund_detail_seatNumber'", TextView.class);
    target.dz_refund_detail_time = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_time, "field 'dz_refund_detail_time'", TextView.class);
    target.dz_refund_detail_startstation = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_startstation, "field 'dz_refund_detail_startstation'", TextView.class);
    target.dz_refund_detail_arrivestation = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_arrivestation, "field 'dz_refund_detail_arrivestation'", TextView.class);
    target.dz_refund_detail_adress = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_adress, "field 'dz_refund_detail_adress'", TextView.class);
    target.dz_refund_detail_ordercode = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_ordercode, "field 'dz_refund_detail_ordercode'", TextView.class);
    target.ll_refund_time = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'll_refund_time'", LinearLayout.class);
    target.dz_refund_detail_Refundtime = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_Refundtime, "field 'dz_refund_detail_Refundtime'", TextView.class);
    target.ll_order_time = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'll_order_time'", LinearLayout.class);
    target.dz_ordertime_tv = Utils.findRequiredViewAsType(source, R.id.dz_ordertime_tv, "field 'dz_ordertime_tv'", TextView.class);
    target.ll_get_through = Utils.findRequiredViewAsType(source, R.id.ll_get_through, "field 'll_get_through'", LinearLayout.class);
    target.dz_refund_detail_get_through_time = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_get_through_time, "field 'dz_refund_detail_get_through_time'", TextView.class);
    target.ll_refund_passener = Utils.findRequiredViewAsType(source, R.id.ll_refund_passener, "field 'll_refund_passener'", LinearLayout.class);
    target.activity_refund_detail_people_detail_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_people_detail_ll, "field 'activity_refund_detail_people_detail_ll'", LinearLayout.class);
    target.dz_refund_detail_order_price = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_order_price, "field 'dz_refund_detail_order_price'", TextView.class);
    target.dz_refunddetail_change = Utils.findRequiredViewAsType(source, R.id.dz_refunddetail_change, "field 'dz_refunddetail_change'", TextView.class);
    target.activity_refund_detail_order1_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_order1_ll, "field 'activity_refund_detail_order1_ll'", LinearLayout.class);
    target.activity_refund_detail_info_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_info_tv, "field 'activity_refund_detail_info_tv'", TextView.class);
    target.activity_refund_detail_total_price_amount_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_total_price_amount_tv, "field 'activity_refund_detail_total_price_amount_tv'", TextView.class);
    target.activity_refund_detail_order2_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_order2_ll, "field 'activity_refund_detail_order2_ll'", LinearLayout.class);
    target.activity_refund_detail_total_price_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_total_price_tv, "field 'activity_refund_detail_total_price_tv'", TextView.class);
    target.activity_refund_detail_descript_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_descript_tv, "field 'activity_refund_detail_descript_tv'", TextView.class);
    target.activity_refund_detail_cancel_btn = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_cancel_btn, "field 'activity_refund_detail_cancel_btn'", Button.class);
    // The confirm button is fetched first as a plain View because the same instance serves both
    // the typed field and the click listener. The description names both the field and the onClick
    // method, so a failure message points at either binding.
    View view = Utils.findRequiredView(source, R.id.activity_refund_detail_comfirm_btn, "field 'activity_refund_detail_comfirm_btn' and method 'onClick'");
    target.activity_refund_detail_comfirm_btn = Utils.castView(view, R.id.activity_refund_detail_comfirm_btn, "field 'activity_refund_detail_comfirm_btn'", Button.class);
    // Stored here because unbind needs this exact view to remove the listener.
    activityRefundDetailComfirmBtnView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so one burst
    // of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, not this.target, so the callback still reaches
        // the fragment after unbind nulls the field; unbind removes the listener to stop that.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DZRefundDetailFragment target = this.target;
    // A repeated unbind throws instead of silently passing, which exposes double-release mistakes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding already counts as released if a later step
    // throws.
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree, so those views can be
    // collected once they leave the screen.
    target.dz_refund_detail_orderstate = null;
    target.dz_refund_detail_description = null;
    target.dz_refund_detail_date = null;
    target.dz_refund_detail_cartype = null;
    target.dz_refund_detail_seatNumber = null;
    target.dz_refund_detail_time = null;
    target.dz_refund_detail_startstation = null;
    target.dz_refund_detail_arrivestation = null;
    target.dz_refund_detail_adress = null;
    target.dz_refund_detail_ordercode = null;
    target.ll_refund_time = null;
    target.dz_refund_detail_Refundtime = null;
    target.ll_order_time = null;
    target.dz_ordertime_tv = null;
    target.ll_get_through = null;
    target.dz_refund_detail_get_through_time = null;
    target.ll_refund_passener = null;
    target.activity_refund_detail_people_detail_ll = null;
    target.dz_refund_detail_order_price = null;
    target.dz_refunddetail_change = null;
    target.activity_refund_detail_order1_ll = null;
    target.activity_refund_detail_info_tv = null;
    target.activity_refund_detail_total_price_amount_tv = null;
    target.activity_refund_detail_order2_ll = null;
    target.activity_refund_detail_total_price_tv = null;
    target.activity_refund_detail_descript_tv = null;
    target.activity_refund_detail_cancel_btn = null;
    target.activity_refund_detail_comfirm_btn = null;

    // Removing the listener breaks the path from the button back to the fragment held by the
    // anonymous callback.
    activityRefundDetailComfirmBtnView.setOnClickListener(null);
    activityRefundDetailComfirmBtnView = null;
  }
}
