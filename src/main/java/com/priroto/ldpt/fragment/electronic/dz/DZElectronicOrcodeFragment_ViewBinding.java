/*
 * Binds the QR-code fragment's ticket-number text and code image by id and clears both fields on
 * unbind, which can run only once.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZElectronicOrcodeFragment_ViewBinding implements Unbinder {
  private DZElectronicOrcodeFragment target;

  public DZElectronicOrcodeFragment_ViewBinding(DZElectronicOrcodeFragment target, View source) {
    this.target = target;

    target.tv_ticketNo = Utils.findRequiredViewAsType(source, R.id.tv_orcode_ticketNo, "field 'tv_ticketNo'", TextView.class);
    target.img_orcode = Utils.findRequiredViewAsType(source, R.id.img_orcode, "field 'img_orcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    DZElectronicOrcodeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ticketNo = null;
    target.img_orcode = null;
  }
}
