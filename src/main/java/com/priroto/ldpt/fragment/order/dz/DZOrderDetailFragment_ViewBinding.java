/*
 * Connects a DZOrderDetailFragment to its inflated layout. The constructor looks up each view by
 * resource id under source and stores it in the matching fragment field, and unbind later clears
 * those fields. The cancel and pay buttons also get a debouncing click listener that forwards to
 * the fragment's onclick. The binding keeps its own references to those two buttons so unbind can
 * detach the listeners. The constructor needs the layout to exist already, and unbind may run only
 * once per instance.
 */
package com.priroto.ldpt.fragment.order.dz;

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
 * Holds the fragment from construction until unbind; a null target marks the bindings as already
 * cleared.
 */
public class DZOrderDetailFragment_ViewBinding implements Unbinder {
    private DZOrderDetailFragment target;
    /**
     * Kept only so unbind can remove the cancel button's listener; it is the same View object
     * stored in activity_order_detail_cancel_btn.
     */
    private View view7f08005a;
    private View view7f08005f;

    /**
     * Every lookup is required: if an id is absent under source, or the view found is not of the
     * field's class, ButterKnife's Utils throws IllegalStateException with the quoted field
     * description in its message, so a layout edit that drops or retypes one of these views fails
     * here at bind time rather than later through a null field.
     */
    public DZOrderDetailFragment_ViewBinding(final DZOrderDetailFragment target, View source) {
        this.target = target;

        target.activity_order_detail_order1_ll = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_order1_ll, "field 'activity_order_detail_order1_ll'", LinearLayout.class);
        target.activity_order_detail_price_tv = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_price_tv, "field 'activity_order_detail_price_tv'", TextView.class);
        target.activity_order_detail_total_price_amount_tv = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_total_price_amount_tv, "field 'activity_order_detail_total_price_amount_tv'", TextView.class);
        target.activity_order_detail_order2_ll = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_order2_ll, "field 'activity_order_detail_order2_ll'", LinearLayout.class);
        target.activity_order_detail_total_price_tv = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_total_price_tv, "field 'activity_order_detail_total_price_tv'", TextView.class);
        target.activity_order_detail_amount_tv = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_amount_tv, "field 'activity_order_detail_amount_tv'", TextView.class);
        // The cancel button is found first as a plain View so that one object can be cast into the
        // field and also given a listener; the description names method 'onclick' because a
        // missing view breaks both bindings.
        View view = Utils.findRequiredView(source, R.id.activity_order_detail_cancel_btn, "field 'activity_order_detail_cancel_btn' and method 'onclick'");
        target.activity_order_detail_cancel_btn = Utils.castView(view, R.id.activity_order_detail_cancel_btn, "field 'activity_order_detail_cancel_btn'", Button.class);
        view7f08005a=view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread re-enables them after the first, so a quick double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same onclick with the clicked view, so the fragment must
                // tell cancel from pay by that view.
                target.onclick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.activity_order_detail_pay_btn, "field 'activity_order_detail_pay_btn' and method 'onclick'");
        target.activity_order_detail_pay_btn = Utils.castView(view1, R.id.activity_order_detail_pay_btn, "field 'activity_order_detail_pay_btn'", Button.class);
        view7f08005f=view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.dz_orderdetail_orderstate = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_orderstate, "field 'dz_orderdetail_orderstate'", TextView.class);
        target.dz_orderdetail_description = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_description, "field 'dz_orderdetail_description'", TextView.class);
        target.dz_orderdetail_date = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_date, "field 'dz_orderdetail_date'", TextView.class);
        target.dz_orderdetail_cartype = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_cartype, "field 'dz_orderdetail_cartype'", TextView.class);
        target.dz_orderdetail_seatNumber = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_seatNumber, "field 'dz_orderdetail_seatNumber'", TextView.class);
        target.dz_orderdetail_time = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_time, "field 'dz_orderdetail_time'", TextView.class);
        target.dz_orderdetail_startstation = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_startstation, "field 'dz_orderdetail_startstation'", TextView.class);
        target.dz_orderdetail_arrivestation = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_arrivestation, "field 'dz_orderdetail_arrivestation'", TextView.class);
        target.dz_orderdetail_adress = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_adress, "field 'dz_orderdetail_adress'", TextView.class);
        target.dz_orderdetail_ordercode = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_ordercode, "field 'dz_orderdetail_ordercode'", TextView.class);
        target.dz_orderdetail_ordertime = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_ordertime, "field 'dz_orderdetail_ordertime'", TextView.class);
        target.ll_paytime = Utils.findRequiredViewAsType(source, R.id.ll_paytime, "field 'll_paytime'", LinearLayout.class);
        // Field name and id differ here; an error message would name the field, not the id.
        target.order_detail_people_detail_ll = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_people_detail_ll, "field 'order_detail_people_detail_ll'", LinearLayout.class);
        target.dz_orderdetail_paytime = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_paytime, "field 'dz_orderdetail_paytime'", TextView.class);
        target.dz_orderdetail_fullticket_price = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_fullticket_price, "field 'dz_orderdetail_fullticket_price'", TextView.class);
        target.dz_orderdetail_halfticket_price = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_halfticket_price, "field 'dz_orderdetail_halfticket_price'", TextView.class);
        target.dz_orderdetail_isRefund_ticket = Utils.findRequiredViewAsType(source, R.id.dz_orderdetail_isRefund_ticket, "field 'dz_orderdetail_isRefund_ticket'", TextView.class);
        target.rl_fullprice = Utils.findRequiredViewAsType(source, R.id.rl_fullprice, "field 'rl_fullprice'", RelativeLayout.class);
        target.rl_halfprice = Utils.findRequiredViewAsType(source, R.id.rl_halfprice, "field 'rl_halfprice'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DZOrderDetailFragment target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the fragment's references to the view tree so the views can
        // be collected while the fragment lives on; fragment code must not use these fields after
        // this point.
        target.activity_order_detail_order1_ll = null;
        target.activity_order_detail_price_tv = null;
        target.activity_order_detail_total_price_amount_tv = null;
        target.activity_order_detail_order2_ll = null;
        target.activity_order_detail_total_price_tv = null;
        target.activity_order_detail_amount_tv = null;
        target.activity_order_detail_cancel_btn = null;
        target.activity_order_detail_pay_btn = null;
        target.dz_orderdetail_orderstate = null;
        target.dz_orderdetail_description = null;
        target.dz_orderdetail_date = null;
        target.dz_orderdetail_cartype = null;
        target.dz_orderdetail_seatNumber = null;
        target.dz_orderdetail_time = null;
        target.dz_orderdetail_startstation = null;
        target.dz_orderdetail_arrivestation = null;
        target.dz_orderdetail_adress = null;
        target.dz_orderdetail_ordercode = null;
        target.dz_orderdetail_ordertime = null;
        target.ll_paytime = null;
        target.order_detail_people_detail_ll = null;
        target.dz_orderdetail_paytime = null;
        target.dz_orderdetail_fullticket_price = null;
        target.dz_orderdetail_halfticket_price = null;
        target.dz_orderdetail_isRefund_ticket = null;
        target.rl_fullprice = null;
        target.rl_halfprice = null;

        // Removing the listeners stops the buttons from calling onclick on a fragment whose fields
        // are now null; the binding then drops its own references.
        view7f08005a.setOnClickListener(null);
        view7f08005a = null;
        view7f08005f.setOnClickListener(null);
        view7f08005f = null;
    }
}
