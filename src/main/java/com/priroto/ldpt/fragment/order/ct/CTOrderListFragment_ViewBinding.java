/*
 * Connects CTOrderListFragment's @BindView fields and its @OnClick handler to the views of an
 * inflated layout. The constructor looks up each id under the source view, checks it against the
 * field's type and stores it on the target. It gives the four header cells click listeners that
 * all call target.onclick and keeps those cells so their listeners can be removed later. unbind
 * undoes this by nulling every field and detaching the listeners.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * One instance per bind; target becomes null once unbind has run.
 */
public class CTOrderListFragment_ViewBinding implements Unbinder {
  private CTOrderListFragment target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View llPayView;
  private View llToTravelView;
  private View llCompleteView;
  private View llRefundView;

  public CTOrderListFragment_ViewBinding(final CTOrderListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent; castView throws when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onclick'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    llPayView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.view_pay = Utils.findRequiredView(source, R.id.view_pay, "field 'view_pay'");
    view = Utils.findRequiredView(source, R.id.ll_to_travel, "field 'll_to_travel' and method 'onclick'");
    target.ll_to_travel = Utils.castView(view, R.id.ll_to_travel, "field 'll_to_travel'", LinearLayout.class);
    llToTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_to_travel = Utils.findRequiredViewAsType(source, R.id.tv_to_travel, "field 'tv_to_travel'", TextView.class);
    target.view_to_travel = Utils.findRequiredView(source, R.id.view_to_travel, "field 'view_to_travel'");
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'll_complete' and method 'onclick'");
    target.ll_complete = Utils.castView(view, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.view_complete = Utils.findRequiredView(source, R.id.view_complete, "field 'view_complete'");
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'll_refund' and method 'onclick'");
    target.ll_refund = Utils.castView(view, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.view_refund = Utils.findRequiredView(source, R.id.view_refund, "field 'view_refund'");
    // The pager has no click handler, so no extra reference to it is kept here.
    target.vp = Utils.findRequiredViewAsType(source, R.id.fragment_ct_order_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CTOrderListFragment target = this.target;
    // A second unbind fails at once, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop the views of a destroyed layout.
    target.ll_pay = null;
    target.tv_pay = null;
    target.view_pay = null;
    target.ll_to_travel = null;
    target.tv_to_travel = null;
    target.view_to_travel = null;
    target.ll_complete = null;
    target.tv_complete = null;
    target.view_complete = null;
    target.ll_refund = null;
    target.tv_refund = null;
    target.view_refund = null;
    target.vp = null;

    // Removing the listeners breaks the views' references back to the fragment.
    llPayView.setOnClickListener(null);
    llPayView = null;
    llToTravelView.setOnClickListener(null);
    llToTravelView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
  }
}
