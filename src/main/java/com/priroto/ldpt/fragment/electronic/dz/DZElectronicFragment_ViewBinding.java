/*
 * Connects DZElectronicFragment's ViewPager and its two tab buttons to views in the layout, and
 * sends both buttons' clicks to the fragment's onClick. unbind clears the fields and both
 * listeners.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZElectronicFragment_ViewBinding implements Unbinder {
  private DZElectronicFragment target;

  /**
   * view7f0800be keeps the ticket button and view7f0800bb keeps the map button, so unbind can
   * detach their listeners.
   */
  private View view7f0800be;

  private View view7f0800bb;

  public DZElectronicFragment_ViewBinding(final DZElectronicFragment target, View source) {
    this.target = target;

    // Throws if the pager id is missing or the view is not a ViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.fragment_dz_electronic_detail_vp, "field 'vp'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.btn_search_ticket, "field 'btn_search_ticket' and method 'onClick'");
    target.btn_search_ticket = Utils.castView(view, R.id.btn_search_ticket, "field 'btn_search_ticket'", Button.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for the second button after the first button's listener is set.
    view = Utils.findRequiredView(source, R.id.btn_search_map, "field 'btn_search_map' and method 'onClick'");
    target.btn_search_map = Utils.castView(view, R.id.btn_search_map, "field 'btn_search_map'", Button.class);
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DZElectronicFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.btn_search_ticket = null;
    target.btn_search_map = null;

    // Removing both listeners drops their references to the fragment.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
  }
}
