/*
 * Puts the list and empty-state views found under source into the fragment's fields, and unbind
 * reverses this once.
 */
package com.priroto.ldpt.fragment.order.dz;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.priroto.ldpt.R;

/**
 * Binds the order list and its empty-state view.
 */
public class DZTabItemFragment_ViewBinding implements Unbinder {
  private DZTabItemFragment target;

  public DZTabItemFragment_ViewBinding(DZTabItemFragment target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing or belongs to another view class, so the layout
    // must hold both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.activity_ticket_view_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DZTabItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the spent binding keeps no target, so it no longer holds the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.ll_none = null;
  }
}
