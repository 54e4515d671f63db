/*
 * ButterKnife binder that finds tv_refund_provision in the inflated view and assigns it to the
 * fragment. unbind clears that field and its own target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.priroto.ldpt.fragment.provisions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class RefundTicketProvisionsFragment_ViewBinding implements Unbinder {
  private RefundTicketProvisionsFragment target;

  public RefundTicketProvisionsFragment_ViewBinding(RefundTicketProvisionsFragment target,
      View source) {
    this.target = target;

    target.tv_refund_provision = Utils.findRequiredViewAsType(source, R.id.tv_refund_provision, "field 'tv_refund_provision'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundTicketProvisionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refund_provision = null;
  }
}
