/*
 * Binds the views of the refund detail layout to the fields of a DZRefundDetailInfoFragment, and
 * later clears them. The constructor finds each view by its resource id in the given root view and
 * assigns it, as a TextView or LinearLayout, to the matching field of the target. unbind sets
 * those same fields back to null. The binding holds the target between the two calls, so unbind
 * must run after construction and only once.
 */
package com.priroto.ldpt.fragment.order.dz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Each field assigned in the constructor is also nulled in unbind, so adding or removing a bound
 * view means editing both lists.
 */
public class DZRefundDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, which treats null here as the sign that
   * the bindings are already cleared.
   */
  private DZRefundDetailInfoFragment target;

  /**
   * Every lookup is required: if source has no view with an id, or that view is not of the stated
   * class, Utils.findRequiredViewAsType throws, and the quoted field name goes into the error
   * message. source should therefore be the root of the layout that holds all these ids.
   */
  public DZRefundDetailInfoFragment_ViewBinding(DZRefundDetailInfoFragment target, View source) {
    this.target = target;

    target.dz_refund_detail_info_orderstate = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_orderstate, "field 'dz_refund_detail_info_orderstate'", TextView.class);
    target.dz_refund_detail_info_description = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_description, "field 'dz_refund_detail_info_description'", TextView.class);
    target.dz_refund_detail_info_date = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_date, "field 'dz_refund_detail_info_date'", TextView.class);
    target.dz_refund_detail_info_cartype = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_cartype, "field 'dz_refund_detail_info_cartype'", TextView.class);
    target.dz_refund_detail_info_seatNumber = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_seatNumber, "field 'dz_refund_detail_info_seatNumber'", TextView.class);
    target.dz_refund_detail_info_time = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_time, "field 'dz_refund_detail_info_time'", TextView.class);
    target.dz_refund_detail_info_startstation = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_startstation, "field 'dz_refund_detail_info_startstation'", TextView.class);
    target.dz_refund_detail_info_arrivestation = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_arrivestation, "field 'dz_refund_detail_info_arrivestation'", TextView.class);
    target.dz_refund_detail_info_adress = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_adress, "field 'dz_refund_detail_info_adress'", TextView.class);
    target.dz_refund_detail_info_ordercode = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_ordercode, "field 'dz_refund_detail_info_ordercode'", TextView.class);
    target.dz_refund_detail_info_ordertime = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_ordertime, "field 'dz_refund_detail_info_ordertime'", TextView.class);
    // A few of the bound views are LinearLayout containers rather than TextView. The class
    // argument passed for each one must match the type of the target field it is assigned to.
    target.ll_refund_time = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'll_refund_time'", LinearLayout.class);
    target.dz_refund_detail_info_get_through_time = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_get_through_time, "field 'dz_refund_detail_info_get_through_time'", TextView.class);
    target.ll_refund_info_passener = Utils.findRequiredViewAsType(source, R.id.ll_refund_info_passener, "field 'll_refund_info_passener'", LinearLayout.class);
    target.activity_refund_detail_info_people_detail_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_info_people_detail_ll, "field 'activity_refund_detail_info_people_detail_ll'", LinearLayout.class);
    target.dz_refund_detail_info_order_price = Utils.findRequiredViewAsType(source, R.id.dz_refund_detail_info_order_price, "field 'dz_refund_detail_info_order_price'", TextView.class);
    target.dz_refunddetail_info_change = Utils.findRequiredViewAsType(source, R.id.dz_refunddetail_info_change, "field 'dz_refunddetail_info_change'", TextView.class);
    target.activity_refund_detail_info_total_price_amount_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_info_total_price_amount_tv, "field 'activity_refund_detail_info_total_price_amount_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any views are released. A
    // second unbind call then fails the null check and throws IllegalStateException instead of
    // running again.
    DZRefundDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its views, so after unbind the
    // fragment must not use any of them.
    target.dz_refund_detail_info_orderstate = null;
    target.dz_refund_detail_info_description = null;
    target.dz_refund_detail_info_date = null;
    target.dz_refund_detail_info_cartype = null;
    target.dz_refund_detail_info_seatNumber = null;
    target.dz_refund_detail_info_time = null;
    target.dz_refund_detail_info_startstation = null;
    target.dz_refund_detail_info_arrivestation = null;
    target.dz_refund_detail_info_adress = null;
    target.dz_refund_detail_info_ordercode = null;
    target.dz_refund_detail_info_ordertime = null;
    target.ll_refund_time = null;
    target.dz_refund_detail_info_get_through_time = null;
    target.ll_refund_info_passener = null;
    target.activity_refund_detail_info_people_detail_ll = null;
    target.dz_refund_detail_info_order_price = null;
    target.dz_refunddetail_info_change = null;
    target.activity_refund_detail_info_total_price_amount_tv = null;
  }
}
