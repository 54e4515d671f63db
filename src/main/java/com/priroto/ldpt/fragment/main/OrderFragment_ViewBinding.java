/*
 * Binds four image views in OrderFragment's layout to its fields and sends their clicks to its
 * onclick method, then undoes all of it in unbind. The constructor looks up each required view in
 * the source view, casts it to ImageView, stores it on the target and keeps its own reference to
 * it. That reference is what lets unbind detach the listener later. Each click passes through a
 * DebouncingOnClickListener before it reaches target.onclick. unbind may run once per instance,
 * and a second call throws.
 */
package com.priroto.ldpt.fragment.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Each of these four view fields exists only so unbind can remove that view's click listener,
   * and unbind sets each back to null.
   */
  private View view2131231135;

  private View view2131231137;

  private View view2131231139;

  private View view2131231140;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error; castView then fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_order_dz, "field 'img_order_dz' and method 'onclick'");
    target.img_order_dz = Utils.castView(view, R.id.img_order_dz, "field 'img_order_dz'", ImageView.class);
    view2131231135 = view;
    // All four listeners forward to the same target.onclick, so that method has to tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_order_ct, "field 'img_order_ct' and method 'onclick'");
    target.img_order_ct = Utils.castView(view, R.id.img_order_ct, "field 'img_order_ct'", ImageView.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_order_fc, "field 'img_order_fc' and method 'onclick'");
    target.img_order_fc = Utils.castView(view, R.id.img_order_fc, "field 'img_order_fc'", ImageView.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_order_zt, "field 'img_order_zt' and method 'onclick'");
    target.img_order_zt = Utils.castView(view, R.id.img_order_zt, "field 'img_order_zt'", ImageView.class);
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Clearing this.target straight after the check makes a second unbind fail here, before it
    // touches any field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_order_dz = null;
    target.img_order_ct = null;
    target.img_order_fc = null;
    target.img_order_zt = null;

    // The anonymous listeners capture target as a final parameter, so removing them releases the
    // fragment from the views.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
  }
}
