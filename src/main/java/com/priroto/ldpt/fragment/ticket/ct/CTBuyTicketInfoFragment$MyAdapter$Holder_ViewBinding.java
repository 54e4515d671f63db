/*
 * Looks up the four views of one insurance list row by id from the row's root view and stores them
 * in the holder's fields, failing at once if any id is missing. unbind releases them so the row
 * views can be collected.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTBuyTicketInfoFragment$MyAdapter$Holder_ViewBinding implements Unbinder {
  private CTBuyTicketInfoFragment.MyAdapter.Holder target;

  public CTBuyTicketInfoFragment$MyAdapter$Holder_ViewBinding(CTBuyTicketInfoFragment.MyAdapter.Holder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.item_ticket_info_insurance_iv, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.item_ticket_info_insurance_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.item_ticket_info_insurance_info, "field 'tv_info'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_ticket_info_insurance_ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CTBuyTicketInfoFragment.MyAdapter.Holder target = this.target;
    // A second call throws, because the target reference is cleared before the holder's fields are
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv_name = null;
    target.tv_info = null;
    target.ll = null;
  }
}
