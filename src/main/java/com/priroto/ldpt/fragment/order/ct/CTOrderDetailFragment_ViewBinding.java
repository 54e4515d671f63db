/*
 * Connects a CTOrderDetailFragment to the views of an inflated layout and later disconnects it.
 * The constructor looks up each required view in the source hierarchy by resource id, casts it to
 * the declared widget type and stores it in the matching fragment field. Seven of those views also
 * get a click listener that forwards to the fragment's onclick. The class keeps its own references
 * to those seven clickable views and to the fragment, so unbind can later null every fragment
 * field and detach each listener. The constructor runs once when the object is built, and unbind
 * may succeed only once after it.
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
 * Implements Unbinder so whoever holds the returned object can release all bindings with one call.
 * Each instance is single-use, because unbind clears target and then refuses any further call.
 */
public class CTOrderDetailFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; its null state is the only record this object
     * keeps that the bindings were already cleared.
     */
    private CTOrderDetailFragment target;
    /**
     * The view fields from here down keep each clickable view so unbind can remove its listener
     * even after the fragment's own field for that view has been nulled. Each is assigned once in
     * the constructor and read only in unbind.
     */
    private View view2131231007;
    private View view2131232329;
    private View view2131232289;
    private View view2131232303;
    private View view2131232327;
    private View view2131232287;
    private View view2131231642;

    /**
     * source must be the root that contains every id looked up below, and target is final so the
     * anonymous click listeners can capture it. A missing or mistyped view ends the constructor
     * with an exception, leaving earlier fragment fields assigned and later ones untouched.
     */
    public CTOrderDetailFragment_ViewBinding(final CTOrderDetailFragment target,
                                             View source) {
        // The listeners below capture the target parameter, not this field, so this field serves
        // only unbind.
        this.target = target;

        // Each findRequiredViewAsType call finds the view by id, fails if it is absent, and casts
        // it to the given class. The quoted text names the field in that failure message, so it
        // should be kept in step if the field is renamed.
        target.ll_status = Utils.findRequiredViewAsType(source,
                R.id.ll_status, "field 'll_status'", LinearLayout.class);
        target.ct_orderdetail_orderstate = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_orderstate,
                "field 'ct_orderdetail_orderstate'", TextView.class);
        target.ct_orderdetail_description = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_description,
                "field 'ct_orderdetail_description'", TextView.class);
        // fl_ct_order is bound as a FrameLayout; if the layout declares a different widget type
        // for this id, the cast fails here at bind time rather than later inside the fragment.
        target.fl_ct_order = Utils.findRequiredViewAsType(source,
                R.id.fl_ct_order, "field 'fl_ct_order'", FrameLayout.class);
        target.ct_orderdetail_date = Utils.findRequiredViewAsType(source,
                R.id.ct_orderdetail_date, "field 'ct_orderdetail_date'",
                TextView.class);
        target.ct_orderdetail_schedulingCode = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_schedulingCode,
                "field 'ct_orderdetail_schedulingCode'", TextView.class);
        target.ct_orderdetail_time = Utils.findRequiredViewAsType(source,
                R.id.ct_orderdetail_time, "field 'ct_orderdetail_time'",
                TextView.class);
        target.ct_orderdetail_startstation = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_startstation,
                "field 'ct_orderdetail_startstation'", TextView.class);
        target.ct_orderdetail_arrivestation = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_arrivestation,
                "field 'ct_orderdetail_arrivestation'", TextView.class);
        target.ct_orderdetail_adress = Utils.findRequiredViewAsType(source,
                R.id.ct_orderdetail_adress, "field 'ct_orderdetail_adress'",
                TextView.class);
        target.ll_order_info = Utils.findRequiredViewAsType(source,
                R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
        target.ct_orderdetail_ordercode = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_ordercode,
                "field 'ct_orderdetail_ordercode'", TextView.class);
        target.ct_orderdetail_ordertime = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_ordertime,
                "field 'ct_orderdetail_ordertime'", TextView.class);
        target.ll_paytime = Utils.findRequiredViewAsType(source,
                R.id.ll_paytime, "field 'll_paytime'", LinearLayout.class);
        target.ct_orderdetail_paytime = Utils.findRequiredViewAsType(source,
                R.id.ct_orderdetail_paytime, "field 'ct_orderdetail_paytime'",
                TextView.class);
        target.ll_ticket_people = Utils.findRequiredViewAsType(source,
                R.id.ll_ticket_people, "field 'll_ticket_people'",
                LinearLayout.class);
        target.tv_drawer_name = Utils.findRequiredViewAsType(source,
                R.id.tv_drawer_name, "field 'tv_drawer_name'", TextView.class);
        target.tv_phoneNumber = Utils.findRequiredViewAsType(source,
                R.id.tv_phoneNumber, "field 'tv_phoneNumber'", TextView.class);
        target.tv_ticket_type = Utils.findRequiredViewAsType(source,
                R.id.tv_ticket_type, "field 'tv_ticket_type'", TextView.class);
        target.tv_certype = Utils.findRequiredViewAsType(source,
                R.id.tv_certype, "field 'tv_certype'", TextView.class);
        target.tv_ID_card = Utils.findRequiredViewAsType(source,
                R.id.tv_ID_card, "field 'tv_ID_card'", TextView.class);
        target.tv_ticket_taking_code = Utils.findRequiredViewAsType(source,
                R.id.tv_ticket_taking_code, "field 'tv_ticket_taking_code'",
                TextView.class);
        target.tv_ticket_password = Utils.findRequiredViewAsType(source,
                R.id.tv_ticket_password, "field 'tv_ticket_password'",
                TextView.class);
        target.ll_ticket_password = Utils.findRequiredViewAsType(source,
                R.id.ll_ticket_password, "field 'll_ticket_password'",
                LinearLayout.class);
        target.ll_ticket_taking_code = Utils.findRequiredViewAsType(source,
                R.id.ll_ticket_taking_code, "field 'll_ticket_taking_code'",
                LinearLayout.class);
        target.rl_ticket_information = Utils.findRequiredViewAsType(source,
                R.id.rl_ticket_information, "field 'rl_ticket_information'",
                RelativeLayout.class);
        // Views that are both stored and clickable take a two-step path: findRequiredView returns
        // a plain View, castView then narrows it for the fragment field, and the uncast view is
        // kept for the listener. The local view variable is reused for every such case below.
        View view = Utils.findRequiredView(source, R.id.ll_search_info,
                "field 'll_search_info' and method 'onclick'");
        target.ll_search_info = Utils.castView(view, R.id.ll_search_info,
                "field 'll_search_info'", LinearLayout.class);
        // Keeping the view here, and not only in target.ll_search_info, lets unbind reach it after
        // that fragment field has been cleared.
        view2131232303 = view;
        // DebouncingOnClickListener calls doClick for a click and ignores further clicks that
        // arrive before the first one has been handled, so a quick double tap does not run onclick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners forward to the same onclick with the clicked view as the
                // only argument, so the fragment has to tell them apart from that view, for
                // example by its id.
                target.onclick(p0);
            }
        });
        target.ll_passener = Utils.findRequiredViewAsType(source,
                R.id.ll_passener, "field 'll_passener'", LinearLayout.class);
        // Field name and resource id differ here: order_detail_people_detail_ll is filled from
        // activity_order_detail_people_detail_ll, so renaming either side means changing this line
        // and the matching one in unbind.
        target.order_detail_people_detail_ll = Utils.findRequiredViewAsType(
                source, R.id.activity_order_detail_people_detail_ll,
                "field 'order_detail_people_detail_ll'", LinearLayout.class);
        target.rl_insurance = Utils.findRequiredViewAsType(source,
                R.id.rl_insurance, "field 'rl_insurance'", RelativeLayout.class);
        target.ct_insuranceProductName_tv = Utils.findRequiredViewAsType(source,
                R.id.ct_insuranceProductName_tv, "field 'ct_insuranceProductName_tv'",
                TextView.class);
        target.tv_insurance = Utils.findRequiredViewAsType(source,
                R.id.tv_insurance, "field 'tv_insurance'", TextView.class);
        target.rl_fullprice = Utils.findRequiredViewAsType(source,
                R.id.rl_fullprice, "field 'rl_fullprice'", RelativeLayout.class);
        target.ct_orderdetail_fullticket_price = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_fullticket_price,
                "field 'ct_orderdetail_fullticket_price'", TextView.class);
        target.rl_halfprice = Utils.findRequiredViewAsType(source,
                R.id.rl_halfprice, "field 'rl_halfprice'", RelativeLayout.class);
        target.ct_orderdetail_halfticket_price = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_halfticket_price,
                "field 'ct_orderdetail_halfticket_price'", TextView.class);
        target.rl_service_charges = Utils.findRequiredViewAsType(source,
                R.id.rl_service_charges, "field 'rl_service_charges'",
                RelativeLayout.class);
        target.ct_orderdetail_service_charges = Utils.findRequiredViewAsType(
                source, R.id.ct_orderdetail_service_charges,
                "field 'ct_orderdetail_service_charges'", TextView.class);
        target.rl_insurance_detail = Utils.findRequiredViewAsType(source,
                R.id.rl_insurance_detail, "field 'rl_insurance_detail'",
                RelativeLayout.class);
        // Another name mismatch: ct_insurance_fullprice is filled from the id
        // ct_orderdetail_insurance_price, not from an id with the field's own name.
        target.ct_insurance_fullprice = Utils.findRequiredViewAsType(source,
                R.id.ct_orderdetail_insurance_price, "field 'ct_insurance_fullprice'",
                TextView.class);
        target.insurance_describe = Utils.findRequiredViewAsType(source,
                R.id.insurance_describe, "field 'insurance_describe'",
                TextView.class);
        target.activity_order_detail_order1_ll = Utils.findRequiredViewAsType(
                source, R.id.activity_order_detail_order1_ll,
                "field 'activity_order_detail_order1_ll'", LinearLayout.class);
        target.activity_order_detail_price_tv = Utils.findRequiredViewAsType(
                source, R.id.activity_order_detail_price_tv,
                "field 'activity_order_detail_price_tv'", TextView.class);
        target.activity_order_detail_total_price_amount_tv = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.activity_order_detail_total_price_amount_tv,
                        "field 'activity_order_detail_total_price_amount_tv'",
                        TextView.class);
        target.activity_order_detail_order2_ll = Utils.findRequiredViewAsType(
                source, R.id.activity_order_detail_order2_ll,
                "field 'activity_order_detail_order2_ll'", LinearLayout.class);
        target.activity_order_detail_total_price_tv = Utils
                .findRequiredViewAsType(source,
                        R.id.activity_order_detail_total_price_tv,
                        "field 'activity_order_detail_total_price_tv'",
                        TextView.class);
        target.activity_order_detail_amount_tv = Utils.findRequiredViewAsType(
                source, R.id.activity_order_detail_amount_tv,
                "field 'activity_order_detail_amount_tv'", TextView.class);
        // Five Button views follow, each bound with the same find, cast, remember and listen
        // sequence as ll_search_info. A layout that gives one of these ids to a widget that is not
        // a Button fails at castView.
        view = Utils.findRequiredView(source,
                R.id.activity_order_detail_cancel_btn,
                "field 'activity_order_detail_cancel_btn' and method 'onclick'");
        target.activity_order_detail_cancel_btn = Utils.castView(view,
                R.id.activity_order_detail_cancel_btn,
                "field 'activity_order_detail_cancel_btn'", Button.class);
        // Each remembered-view field pairs with exactly one lookup in this constructor; unbind
        // uses the same field to detach this button's listener, so the pairing must stay
        // consistent if a button is added or removed.
        view2131231007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activity_order_detail_changes_btn,
                "field 'activity_order_detail_changes_btn' and method 'onclick'");
        target.activity_order_detail_changes_btn = Utils.castView(view,
                R.id.activity_order_detail_changes_btn,
                "field 'activity_order_detail_changes_btn'", Button.class);
        view2131231642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activity_order_detail_electronic_btn,
                "field 'activity_order_detail_electronic_btn' and method 'onclick'");
        target.activity_order_detail_electronic_btn = Utils.castView(view,
                R.id.activity_order_detail_electronic_btn,
                "field 'activity_order_detail_electronic_btn'", Button.class);
        view2131232289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activity_order_detail_pay_btn,
                "field 'activity_order_detail_pay_btn' and method 'onclick'");
        target.activity_order_detail_pay_btn = Utils.castView(view,
                R.id.activity_order_detail_pay_btn,
                "field 'activity_order_detail_pay_btn'", Button.class);
        view2131232329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.activity_order_detail_search_btn,
                "field 'activity_order_detail_search_btn' and method 'onclick'");
        target.activity_order_detail_search_btn = Utils.castView(view,
                R.id.activity_order_detail_search_btn,
                "field 'activity_order_detail_search_btn'", Button.class);
        view2131232327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        // The last clickable view is a LinearLayout rather than a Button, and is cast and
        // remembered the same way as ll_search_info above.
        view = Utils.findRequiredView(source, R.id.ll_search_insurance,
                "field 'll_search_insurance' and method 'onclick'");
        target.ll_search_insurance = Utils.castView(view, R.id.ll_search_insurance,
                "field 'll_search_insurance'", LinearLayout.class);
        view2131232287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the method clear this.target first and still reset the fragment's
        // fields through it.
        CTOrderDetailFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing,
        // which surfaces a double unbind at once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, which is what makes the guard above catch every later
        // call.
        this.target = null;

        // Every field the constructor assigned is reset to null, in the same order as they were
        // bound; a field added to the constructor needs a matching line here, or the fragment
        // keeps that old view after unbind.
        target.ll_status = null;
        target.ct_orderdetail_orderstate = null;
        target.ct_orderdetail_description = null;
        target.fl_ct_order = null;
        target.ct_orderdetail_date = null;
        target.ct_orderdetail_schedulingCode = null;
        target.ct_orderdetail_time = null;
        target.ct_orderdetail_startstation = null;
        target.ct_orderdetail_arrivestation = null;
        target.ct_orderdetail_adress = null;
        target.ll_order_info = null;
        target.ct_orderdetail_ordercode = null;
        target.ct_orderdetail_ordertime = null;
        target.ll_paytime = null;
        target.ct_orderdetail_paytime = null;
        target.ll_ticket_people = null;
        target.tv_drawer_name = null;
        target.tv_phoneNumber = null;
        target.tv_ticket_type = null;
        target.tv_certype = null;
        target.tv_ID_card = null;
        target.tv_ticket_taking_code = null;
        target.tv_ticket_password = null;
        target.ll_ticket_password = null;
        target.ll_ticket_taking_code = null;
        target.rl_ticket_information = null;
        target.ll_search_info = null;
        target.ll_passener = null;
        target.order_detail_people_detail_ll = null;
        target.rl_insurance = null;
        target.ct_insuranceProductName_tv = null;
        target.tv_insurance = null;
        target.rl_fullprice = null;
        target.ct_orderdetail_fullticket_price = null;
        target.rl_halfprice = null;
        target.ct_orderdetail_halfticket_price = null;
        target.rl_service_charges = null;
        target.ct_orderdetail_service_charges = null;
        target.rl_insurance_detail = null;
        target.ct_insurance_fullprice = null;
        target.insurance_describe = null;
        target.activity_order_detail_order1_ll = null;
        target.activity_order_detail_price_tv = null;
        target.activity_order_detail_total_price_amount_tv = null;
        target.activity_order_detail_order2_ll = null;
        target.activity_order_detail_total_price_tv = null;
        target.activity_order_detail_amount_tv = null;
        target.activity_order_detail_cancel_btn = null;
        target.activity_order_detail_changes_btn = null;
        target.activity_order_detail_electronic_btn = null;
        target.activity_order_detail_pay_btn = null;
        target.activity_order_detail_search_btn = null;
        target.ll_search_insurance = null;

        // Listeners come off in a fixed pairing with the remembered views: this one belongs to
        // ll_search_info, followed by the cancel, changes, electronic, pay and search buttons, and
        // last ll_search_insurance. Each view reference is dropped right after its listener is
        // removed.
        view2131232303.setOnClickListener(null);
        view2131232303 = null;
        view2131231007.setOnClickListener(null);
        view2131231007 = null;
        view2131231642.setOnClickListener(null);
        view2131231642 = null;
        view2131232289.setOnClickListener(null);
        view2131232289 = null;
        view2131232329.setOnClickListener(null);
        view2131232329 = null;
        view2131232327.setOnClickListener(null);
        view2131232327 = null;
        // Removing every listener matters because a view that still held one would keep the
        // fragment reachable through the captured target, even after all fragment fields above
        // were cleared.
        view2131232287.setOnClickListener(null);
        view2131232287 = null;
    }
}
