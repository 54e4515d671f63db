/*
 * Wires a fragment's view fields to widgets in an inflated view tree, and later releases them,
 * following the Butter Knife Unbinder contract. The constructor looks up each required widget by
 * resource id, casts it to the field's declared type, and assigns it straight into the target's
 * fields. Two of the widgets also get debounced click listeners that forward to the target's
 * onClick. unbind reverses that work: it clears the target reference, nulls every assigned field
 * and detaches both listeners. The constructor runs once per view tree, and unbind may run at most
 * once afterwards, since a second call throws.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Holds the state needed to undo the binding: the target whose fields were filled, and the two
 * views that carry listeners. Plain fields need no cleanup beyond being nulled.
 */
public class CTRefundDetailInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind; a null value marks the binding as
     * already cleared.
     */
    private CTRefundDetailInfoFragment target;
    /**
     * Kept as a raw View so unbind can still remove the listener after the target's typed field
     * has been nulled.
     */
    private View viewSearchInfo;
    /**
     * Same role as viewSearchInfo, for the second clickable container.
     */
    private View viewSearchInsurance;

    /**
     * Every lookup is required: if an id is absent from source, or resolves to a widget of another
     * class, the Butter Knife helper throws. So the layout behind source must contain all the ids
     * below with matching widget types. The target's fields must be accessible from this package
     * for these direct assignments to compile.
     */
    public CTRefundDetailInfoFragment_ViewBinding(final CTRefundDetailInfoFragment target, View source) {
        this.target = target;

        // The string argument only feeds the exception message, naming the field that failed. If a
        // lookup throws, the fields assigned before it stay set, and no listener is attached to
        // clickable views not yet reached.
        target.ct_refund_detail_info_orderstate = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_orderstate, "field 'ct_refund_detail_info_orderstate'", TextView.class);
        target.ct_refund_detail_info_description = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_description, "field 'ct_refund_detail_info_description'", TextView.class);
        target.ct_refund_detail_info_date = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_date, "field 'ct_refund_detail_info_date'", TextView.class);
        target.ct_refund_detail_info_cartype = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_cartype, "field 'ct_refund_detail_info_cartype'", TextView.class);
        target.ct_refund_detail_info_time = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_time, "field 'ct_refund_detail_info_time'", TextView.class);
        target.ct_refund_detail_info_startstation = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_startstation, "field 'ct_refund_detail_info_startstation'", TextView.class);
        target.ct_refund_detail_info_arrivestation = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_arrivestation, "field 'ct_refund_detail_info_arrivestation'", TextView.class);
        target.ct_refund_detail_info_adress = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_adress, "field 'ct_refund_detail_info_adress'", TextView.class);
        target.ct_refund_detail_serial_number = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_serial_number, "field 'ct_refund_detail_serial_number'", TextView.class);
        target.ct_refund_detail_info_ordercode = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_ordercode, "field 'ct_refund_detail_info_ordercode'", TextView.class);
        target.ct_refund_detail_info_ordertime = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_ordertime, "field 'ct_refund_detail_info_ordertime'", TextView.class);
        // Layout containers are bound the same way as text views. The class passed as the last
        // argument must match what the layout declares; for example, a RelativeLayout bound as
        // LinearLayout would throw here.
        target.ll_orderdate = Utils.findRequiredViewAsType(source, R.id.ll_orderdate, "field 'll_orderdate'", LinearLayout.class);
        target.ll_get_through_time = Utils.findRequiredViewAsType(source, R.id.ll_get_through_time, "field 'll_get_through_time'", LinearLayout.class);
        target.ll_refund_time = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'll_refund_time'", LinearLayout.class);
        target.ct_refund_detail_info_refund_time = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_refund_time, "field 'ct_refund_detail_info_refund_time'", TextView.class);
        target.ct_refund_detail_info_get_through_time = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_get_through_time, "field 'ct_refund_detail_info_get_through_time'", TextView.class);

        target.tv_drawer_name = Utils.findRequiredViewAsType(source, R.id.tv_drawer_name, "field 'tv_drawer_name'", TextView.class);
        target.tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'", TextView.class);
        target.tv_ticket_type = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'tv_ticket_type'", TextView.class);
        target.tv_certype = Utils.findRequiredViewAsType(source, R.id.tv_certype, "field 'tv_certype'", TextView.class);
        target.tv_ID_card = Utils.findRequiredViewAsType(source, R.id.tv_ID_card, "field 'tv_ID_card'", TextView.class);
        target.ll_ticket_people = Utils.findRequiredViewAsType(source, R.id.ll_ticket_people, "field 'll_ticket_people'", LinearLayout.class);
        target.ll_refund_ticket_taking_code = Utils.findRequiredViewAsType(source, R.id.ll_refund_ticket_taking_code, "field 'll_refund_ticket_taking_code'", LinearLayout.class);
        target.ll_refund_ticket_password = Utils.findRequiredViewAsType(source, R.id.ll_refund_ticket_password, "field 'll_refund_ticket_password'", LinearLayout.class);
        target.rl_ticket_information = Utils.findRequiredViewAsType(source, R.id.rl_ticket_information, "field 'rl_ticket_information'", RelativeLayout.class);
        // Fetched untyped first so the same View can both carry the listener and be cast into the
        // field. The message mentions onClick because a missing view breaks both bindings.
        viewSearchInfo = Utils.findRequiredView(source, R.id.ll_search_info, "field 'll_search_info' and method 'onClick'");
        target.ll_search_info = Utils.castView(viewSearchInfo, R.id.ll_search_info, "field 'll_search_info'", LinearLayout.class);
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a rapid double tap yields one doClick.
        viewSearchInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views route to the same target method, so onClick has to tell
                // them apart by the view passed in, such as by its id.
                target.onClick(v);
            }
        });
        target.tv_ticket_taking_code = Utils.findRequiredViewAsType(source, R.id.tv_ticket_taking_code, "field 'tv_ticket_taking_code'", TextView.class);
        target.tv_ticket_password = Utils.findRequiredViewAsType(source, R.id.tv_ticket_password, "field 'tv_ticket_password'", TextView.class);
        target.ll_refund_info_passener = Utils.findRequiredViewAsType(source, R.id.ll_refund_info_passener, "field 'll_refund_info_passener'", LinearLayout.class);
        target.activity_refund_detail_info_people_detail_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_info_people_detail_ll, "field 'activity_refund_detail_info_people_detail_ll'", LinearLayout.class);

        // Each lookup is independent of the others, so their order only decides which missing id
        // gets reported first.
        target.rl_insurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rl_insurance'", RelativeLayout.class);
        target.ct_insuranceProductName_tv = Utils.findRequiredViewAsType(source, R.id.ct_insuranceProductName_tv, "field 'ct_insuranceProductName_tv'", TextView.class);
        target.ct_refund_detail_info_order_price = Utils.findRequiredViewAsType(source, R.id.ct_refund_detail_info_order_price, "field 'ct_refund_detail_info_order_price'", TextView.class);
        target.ct_insurance_totalprice = Utils.findRequiredViewAsType(source, R.id.ct_insurance_totalprice, "field 'ct_insurance_totalprice'", TextView.class);
        target.ct_refunddetail_info_change = Utils.findRequiredViewAsType(source, R.id.ct_refunddetail_info_change, "field 'ct_refunddetail_info_change'", TextView.class);
        target.ct_refunddetail_info_serviceschange = Utils.findRequiredViewAsType(source, R.id.ct_refunddetail_info_serviceschange, "field 'ct_refunddetail_info_serviceschange'", TextView.class);
        target.rl_refund_detail_info_serviceschange = Utils.findRequiredViewAsType(source, R.id.rl_refund_detail_info_serviceschange, "field 'rl_refund_detail_info_serviceschange'", RelativeLayout.class);

        // Same pattern as the first clickable container: untyped lookup, cast into the typed
        // field, then attach the listener.
        viewSearchInsurance = Utils.findRequiredView(source, R.id.ll_search_insurance, "field 'll_search_insurance' and method 'onClick'");
        target.ll_search_insurance = Utils.castView(viewSearchInsurance, R.id.ll_search_insurance, "field 'll_search_insurance'", LinearLayout.class);
        // A separate listener instance, but it forwards to the same target.onClick as the first
        // one.
        viewSearchInsurance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.activity_refund_detail_info_order1_ll = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_info_order1_ll, "field 'activity_refund_detail_info_order1_ll'", LinearLayout.class);
        target.activity_refund_detail_info_total_price_amount_tv = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail_info_total_price_amount_tv, "field 'activity_refund_detail_info_total_price_amount_tv'", TextView.class);
        target.insurance_describe = Utils.findRequiredViewAsType(source, R.id.insurance_describe, "field 'insurance_describe'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the rest of the teardown runs.
        CTRefundDetailInfoFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first means a repeated call fails at the check above instead of
        // touching the fragment again.
        this.target = null;

        // Releasing each widget reference keeps the fragment from holding on to the old view tree
        // after unbind. Any of these fields read after this point is null.
        target.ct_refund_detail_info_orderstate = null;
        target.ct_refund_detail_info_description = null;
        target.ct_refund_detail_info_date = null;
        target.ct_refund_detail_info_cartype = null;
        target.ct_refund_detail_info_time = null;
        target.ct_refund_detail_info_startstation = null;
        target.ct_refund_detail_info_arrivestation = null;
        target.ct_refund_detail_info_adress = null;
        target.ct_refund_detail_serial_number = null;
        target.ct_refund_detail_info_ordercode = null;
        target.ct_refund_detail_info_ordertime = null;
        target.ll_orderdate = null;
        target.ll_get_through_time = null;
        target.ll_refund_time = null;
        target.ct_refund_detail_info_refund_time = null;
        target.ct_refund_detail_info_get_through_time = null;
        target.tv_drawer_name = null;
        target.tv_phoneNumber = null;
        target.tv_ticket_type = null;
        target.tv_certype = null;
        target.tv_ID_card = null;
        target.ll_ticket_people = null;
        target.ll_refund_ticket_taking_code = null;
        target.ll_refund_ticket_password = null;
        target.rl_ticket_information = null;
        target.ll_search_info = null;
        target.tv_ticket_taking_code = null;
        target.tv_ticket_password = null;
        target.ll_refund_info_passener = null;
        target.activity_refund_detail_info_people_detail_ll = null;

        target.rl_insurance = null;
        target.ct_insuranceProductName_tv = null;
        target.ct_refund_detail_info_order_price = null;
        target.ct_insurance_totalprice = null;
        target.ct_refunddetail_info_change = null;
        target.ct_refunddetail_info_serviceschange = null;
        target.rl_refund_detail_info_serviceschange = null;
        target.ll_search_insurance = null;

        target.activity_refund_detail_info_order1_ll = null;
        target.activity_refund_detail_info_total_price_amount_tv = null;
        target.insurance_describe = null;

        // Listeners are removed through the saved raw views because the typed fields were nulled
        // above. Clearing them drops the anonymous listeners, which capture the target.
        viewSearchInfo.setOnClickListener(null);
        viewSearchInfo = null;
        // The second container is cleaned up in the same way. Both saved views end up null, so
        // this binding keeps no view references after unbind.
        viewSearchInsurance.setOnClickListener(null);
        viewSearchInsurance = null;
    }
}
