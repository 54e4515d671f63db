/*
 * Binds CustomLineFragment's two layout views. The constructor finds the icon frame and the
 * RecyclerView by id and stores them in the fragment's fields, throwing if an id is missing or of
 * another type. unbind may be called once and clears both fields and the target.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CustomLineFragment_ViewBinding implements Unbinder {
  private CustomLineFragment target;

  public CustomLineFragment_ViewBinding(CustomLineFragment target, View source) {
    this.target = target;

    target.fl_icon = Utils.findRequiredViewAsType(source, R.id.layout_customLine_icon, "field 'fl_icon'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.customLine_recyleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_icon = null;
    target.mRecyclerView = null;
  }
}
