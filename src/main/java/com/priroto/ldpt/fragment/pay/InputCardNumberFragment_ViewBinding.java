/*
 * Wires InputCardNumberFragment to its layout by assigning its four views and sending clicks on
 * btn_next to the fragment's onClick. unbind undoes both.
 */
package com.priroto.ldpt.fragment.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class InputCardNumberFragment_ViewBinding implements Unbinder {
  private InputCardNumberFragment target;

  /**
   * Kept so unbind can remove the click listener installed on btn_next.
   */
  private View view7f0800b7;

  public InputCardNumberFragment_ViewBinding(final InputCardNumberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.et_input_card_number = Utils.findRequiredViewAsType(source, R.id.et_input_card_number, "field 'et_input_card_number'", EditText.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view7f0800b7 = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a rapid double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputCardNumberFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNo = null;
    target.et_input_card_number = null;
    target.tv_orderAmount = null;
    target.btn_next = null;

    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
