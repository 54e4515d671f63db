/*
 * Connects ProvisionsFragment to its layout by finding the ViewPager and the two tab labels.
 * Clicks on either label go to the fragment's onClick, which tells them apart by view id. Both
 * click views are kept so unbind can remove their listeners and drop the fragment's view
 * references; unbinding twice throws.
 */
package com.priroto.ldpt.fragment.provisions;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class ProvisionsFragment_ViewBinding implements Unbinder {
  private ProvisionsFragment target;

  private View view7f0803bb;

  private View view7f080405;

  public ProvisionsFragment_ViewBinding(final ProvisionsFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager_provisions, "field 'vp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy_ticket, "field 'tv_buy_ticket' and method 'onClick'");
    target.tv_buy_ticket = Utils.castView(view, R.id.tv_buy_ticket, "field 'tv_buy_ticket'", TextView.class);
    view7f0803bb = view;
    // The same target.onClick serves both labels. The debouncing listener drops a click arriving
    // before the main thread re-enables clicks, so two quick taps on different labels can produce
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_ticket, "field 'tv_refund_ticket' and method 'onClick'");
    target.tv_refund_ticket = Utils.castView(view, R.id.tv_refund_ticket, "field 'tv_refund_ticket'", TextView.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProvisionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tv_buy_ticket = null;
    target.tv_refund_ticket = null;

    // Listeners are removed from the stored views because the fragment's own fields were already
    // nulled above.
    view7f0803bb.setOnClickListener(null);
    view7f0803bb = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
