/*
 * Binds and clears the RecyclerView field of CTElectronicDetailFragment. The constructor looks up
 * R.id.recyclerview in the given view and fails if it is absent or of another type, and unbind
 * sets the field back to null.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTElectronicDetailFragment_ViewBinding implements Unbinder {
  private CTElectronicDetailFragment target;

  public CTElectronicDetailFragment_ViewBinding(CTElectronicDetailFragment target, View source) {
    this.target = target;

    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CTElectronicDetailFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleview = null;
  }
}
