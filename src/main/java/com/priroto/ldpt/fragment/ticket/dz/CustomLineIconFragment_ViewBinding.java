/*
 * Binds CustomLineIconFragment's empty-state LinearLayout and its LRecyclerView by id into the
 * fragment's fields, throwing if either id is missing or of another type. unbind may be called
 * once: it nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.priroto.ldpt.R;

public class CustomLineIconFragment_ViewBinding implements Unbinder {
  private CustomLineIconFragment target;

  public CustomLineIconFragment_ViewBinding(CustomLineIconFragment target, View source) {
    this.target = target;

    target.ll_none = Utils.findRequiredViewAsType(source, R.id.dz_custom_icon_view_none, "field 'll_none'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dz_customline_icon_rv, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomLineIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_none = null;
    target.mRecyclerView = null;
  }
}
