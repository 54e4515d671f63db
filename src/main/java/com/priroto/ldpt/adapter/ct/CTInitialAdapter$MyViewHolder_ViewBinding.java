/*
 * Copies the TextView with id tv_right_initial from an inflated row into
 * CTInitialAdapter.MyViewHolder, and clears that field again on unbind.
 */
package com.priroto.ldpt.adapter.ct;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTInitialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CTInitialAdapter.MyViewHolder target;

  @UiThread
  public CTInitialAdapter$MyViewHolder_ViewBinding(CTInitialAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error Butter Knife raises when the row has no
    // view with this id or the view is not a TextView.
    target.tv_right_initial = Utils.findRequiredViewAsType(source, R.id.tv_right_initial, "field 'tv_right_initial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CTInitialAdapter.MyViewHolder target = this.target;
    // unbind works once per binding: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_initial = null;
  }
}
