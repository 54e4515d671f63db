/*
 * Wires the five views of a ticket-code row into a TicketCodeAdapter.MyViewHolder by looking each
 * one up by id in the row's root view, and clears them again later. The constructor fills the
 * holder's fields, and unbind nulls them and drops the holder reference. unbind may run only once
 * per binding.
 */
package com.priroto.ldpt.adapter.ct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class TicketCodeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the binding as cleared.
   */
  private TicketCodeAdapter.MyViewHolder target;

  @UiThread
  public TicketCodeAdapter$MyViewHolder_ViewBinding(TicketCodeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing or
    // wrongly typed view fails at this point, and the quoted field name appears in the error.
    target.tv_ticket_code_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code_name, "field 'tv_ticket_code_name'", TextView.class);
    target.ll_ticket_code = Utils.findRequiredViewAsType(source, R.id.ll_ticket_code, "field 'll_ticket_code'", LinearLayout.class);
    target.tv_ticket_code = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tv_ticket_code'", TextView.class);
    target.ll_ticket_password = Utils.findRequiredViewAsType(source, R.id.ll_ticket_password, "field 'll_ticket_password'", LinearLayout.class);
    target.tv_ticket_password = Utils.findRequiredViewAsType(source, R.id.tv_ticket_password, "field 'tv_ticket_password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCodeAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ticket_code_name = null;
    target.ll_ticket_code = null;
    target.tv_ticket_code = null;
    target.ll_ticket_password = null;
    target.tv_ticket_password = null;
  }
}
