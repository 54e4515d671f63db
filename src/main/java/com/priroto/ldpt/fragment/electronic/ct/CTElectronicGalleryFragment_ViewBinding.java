/*
 * Binds and clears the ViewPager field of CTElectronicGalleryFragment. The constructor requires
 * R.id.activity_electronic_tickets_gallery_vp to exist as a ViewPager, and unbind sets the field
 * back to null.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTElectronicGalleryFragment_ViewBinding implements Unbinder {
  private CTElectronicGalleryFragment target;

  public CTElectronicGalleryFragment_ViewBinding(CTElectronicGalleryFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.activity_electronic_tickets_gallery_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CTElectronicGalleryFragment target = this.target;
    // Because target is nulled here, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
