/*
 * Fills the fragment's coupon list and no-coupon row fields and sends row clicks to the fragment's
 * onClick. In unbind it clears the fields and detaches the listener.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Binds the coupon list and the "no coupon" row, whose clicks go to onClick.
 */
public class DZCouponFragment_ViewBinding implements Unbinder {
  private DZCouponFragment target;

  /**
   * Kept so unbind can remove the listener, which captures the fragment through target.
   */
  private View llNoUseCouponView;

  public DZCouponFragment_ViewBinding(final DZCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dz_coupon_rv, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One untyped lookup serves both the LinearLayout field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_no_use_coupon, "field 'll_no_use_coupon' and method 'onClick'");
    target.ll_no_use_coupon = Utils.castView(view, R.id.ll_no_use_coupon, "field 'll_no_use_coupon'", LinearLayout.class);
    llNoUseCouponView = view;
    // Clicks pass through the debouncing listener before reaching onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DZCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_no_use_coupon = null;

    // Without this the row's listener would keep the fragment reachable after unbind.
    llNoUseCouponView.setOnClickListener(null);
    llNoUseCouponView = null;
  }
}
