/*
 * Binds the TicketIconFragment's grid pager and dot container to their fields by resource id; it
 * throws if either view is missing or of the wrong type.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

import net.masonliu.gridviewpager.GridViewPager;

public class TicketIconFragment_ViewBinding implements Unbinder {
  private TicketIconFragment target;

  public TicketIconFragment_ViewBinding(TicketIconFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.layout_ticket_icon_ll_gvp, "field 'mViewPager'", GridViewPager.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.layout_ticket_icon_ll_point, "field 'll_point'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketIconFragment target = this.target;
    // unbind may run only once; after that the target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ll_point = null;
  }
}
