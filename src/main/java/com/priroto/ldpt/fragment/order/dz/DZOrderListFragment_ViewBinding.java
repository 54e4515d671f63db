/*
 * Binds DZOrderListFragment's tab header and pager to the inflated layout. For each of the four
 * tabs it stores the container, text and indicator views in the fragment, and gives the container
 * a debouncing click listener that calls the fragment's onclick with the tapped view. The
 * ViewPager goes into vp. unbind clears all thirteen fields and detaches the four listeners, and
 * it may run only once.
 */
package com.priroto.ldpt.fragment.order.dz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZOrderListFragment_ViewBinding implements Unbinder {
    private DZOrderListFragment target;
    /**
     * The four containers that carry listeners, in the order pay, to_travel, complete and refund,
     * kept so unbind can remove those listeners.
     */
    private View view7f080173;
    private View view7f080176;
    private View view7f080170;
    private View view7f080174;

    /**
     * Any id missing under source, or found with the wrong class, makes Utils throw
     * IllegalStateException naming the field, so the layout must contain all thirteen views.
     */
    public DZOrderListFragment_ViewBinding(final DZOrderListFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.dz_ll_pay, "field 'dz_ll_pay' and method 'onclick'");
        target.dz_ll_pay = Utils.castView(view, R.id.dz_ll_pay, "field 'dz_ll_pay'", LinearLayout.class);
        view7f080173=view;
        // All four listeners call the same onclick, which picks the tab from the view's id; the
        // debouncing base class drops a second tap that comes before it re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.dz_tv_pay = Utils.findRequiredViewAsType(source, R.id.dz_tv_pay, "field 'dz_tv_pay'", TextView.class);
        // Indicator views are bound as plain View with no cast, since the fragment only changes
        // their visibility.
        target.dz_view_pay = Utils.findRequiredView(source, R.id.dz_view_pay, "field 'dz_view_pay'");
        View view1 = Utils.findRequiredView(source, R.id.dz_ll_to_travel, "field 'dz_ll_to_travel' and method 'onclick'");
        target.dz_ll_to_travel = Utils.castView(view1, R.id.dz_ll_to_travel, "field 'dz_ll_to_travel'", LinearLayout.class);
        view7f080176=view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.dz_tv_to_travel = Utils.findRequiredViewAsType(source, R.id.dz_tv_to_travel, "field 'dz_tv_to_travel'", TextView.class);
        target.dz_view_to_travel = Utils.findRequiredView(source, R.id.dz_view_to_travel, "field 'dz_view_to_travel'");
        View view2 = Utils.findRequiredView(source, R.id.dz_ll_complete, "field 'dz_ll_complete' and method 'onclick'");
        target.dz_ll_complete = Utils.castView(view2, R.id.dz_ll_complete, "field 'dz_ll_complete'", LinearLayout.class);
        view7f080170=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.dz_tv_complete = Utils.findRequiredViewAsType(source, R.id.dz_tv_complete, "field 'dz_tv_complete'", TextView.class);
        target.dz_view_complete = Utils.findRequiredView(source, R.id.dz_view_complete, "field 'dz_view_complete'");
        View view3 = Utils.findRequiredView(source, R.id.dz_ll_refund, "field 'dz_ll_refund' and method 'onclick'");
        target.dz_ll_refund = Utils.castView(view3, R.id.dz_ll_refund, "field 'dz_ll_refund'", LinearLayout.class);
        view7f080174=view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.dz_tv_refund = Utils.findRequiredViewAsType(source, R.id.dz_tv_refund, "field 'dz_tv_refund'", TextView.class);
        target.dz_view_refund = Utils.findRequiredView(source, R.id.dz_view_refund, "field 'dz_view_refund'");
        target.vp = Utils.findRequiredViewAsType(source, R.id.dz_fragment_ct_order_vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DZOrderListFragment target = this.target;
        // A repeated call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dz_ll_pay = null;
        target.dz_tv_pay = null;
        target.dz_view_pay = null;
        target.dz_ll_to_travel = null;
        target.dz_tv_to_travel = null;
        target.dz_view_to_travel = null;
        target.dz_ll_complete = null;
        target.dz_tv_complete = null;
        target.dz_view_complete = null;
        target.dz_ll_refund = null;
        target.dz_tv_refund = null;
        target.dz_view_refund = null;
        target.vp = null;

        // Detaching the listeners stops taps from calling onclick once the fragment's view fields
        // are null.
        view7f080173.setOnClickListener(null);
        view7f080173 = null;
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
        view7f080170.setOnClickListener(null);
        view7f080170 = null;
        view7f080174.setOnClickListener(null);
        view7f080174 = null;
    }
}
