/*
 * Looks up the text and image views of one icon item by id and stores them in a Holder's fields;
 * unbind sets both to null and throws if called again.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class TicketIconFragment$MyAdapter$Holder_ViewBinding implements Unbinder {
  private TicketIconFragment.MyAdapter.Holder target;

  public TicketIconFragment$MyAdapter$Holder_ViewBinding(TicketIconFragment.MyAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.item_home_icon_detail_tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_home_icon_detail_iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketIconFragment.MyAdapter.Holder target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
