/*
 * Connects OrderPayResultActivity's annotated fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each required view by id and fails with a message
 * naming the field if the view is missing or has the wrong type. It wraps the button's click in a
 * debouncing listener that calls onClick. unbind nulls every field and detaches that listener.
 */
package com.priroto.ldpt.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class OrderPayResultActivity_ViewBinding implements Unbinder {
  private OrderPayResultActivity target;

  private View btnSearchOrderView;

  public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayResultActivity_ViewBinding(final OrderPayResultActivity target, View source) {
    this.target = target;

    target.orderResult_info = Utils.findRequiredViewAsType(source, R.id.orderResult_info, "field 'orderResult_info'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search_order, "field 'btn_search_order' and method 'onClick'");
    target.btn_search_order = Utils.castView(view, R.id.btn_search_order, "field 'btn_search_order'", Button.class);
    // Kept so that unbind can detach the listener.
    btnSearchOrderView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps launches one
    // OrderActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_pay_result = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'iv_pay_result'", ImageView.class);
    target.tv_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tv_pay_result'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayResultActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderResult_info = null;
    target.btn_search_order = null;
    target.iv_pay_result = null;
    target.tv_pay_result = null;

    btnSearchOrderView.setOnClickListener(null);
    btnSearchOrderView = null;
  }
}
