/*
 * Assigns tv_ticket_provision from the layout to BuyTicketProvisionsFragment and clears it on
 * unbind.
 */
package com.priroto.ldpt.fragment.provisions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class BuyTicketProvisionsFragment_ViewBinding implements Unbinder {
  private BuyTicketProvisionsFragment target;

  public BuyTicketProvisionsFragment_ViewBinding(BuyTicketProvisionsFragment target, View source) {
    this.target = target;

    target.tv_ticket_provision = Utils.findRequiredViewAsType(source, R.id.tv_ticket_provision, "field 'tv_ticket_provision'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyTicketProvisionsFragment target = this.target;
    // Unbinding a second time throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ticket_provision = null;
  }
}
