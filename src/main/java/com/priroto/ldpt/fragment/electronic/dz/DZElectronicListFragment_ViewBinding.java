/*
 * Binds the list fragment's header views and pager by id, and routes taps on both header layouts
 * to its onclick through debouncing click listeners. unbind clears every bound field and both
 * listeners. It can run only once; a second call throws.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZElectronicListFragment_ViewBinding implements Unbinder {
  private DZElectronicListFragment target;

  /**
   * The two clickable header views are kept here so unbind can remove their click listeners.
   */
  private View view7f080171;

  private View view7f080172;

  public DZElectronicListFragment_ViewBinding(final DZElectronicListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and the method if the id is
    // missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.dz_ll_history, "field 'dz_ll_history' and method 'onclick'");
    target.dz_ll_history = Utils.castView(view, R.id.dz_ll_history, "field 'dz_ll_history'", LinearLayout.class);
    view7f080171 = view;
    // DebouncingOnClickListener drops taps that arrive too close together before passing them to
    // onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.dz_tv_history = Utils.findRequiredViewAsType(source, R.id.dz_tv_history, "field 'dz_tv_history'", TextView.class);
    target.dz_view_history = Utils.findRequiredView(source, R.id.dz_view_history, "field 'dz_view_history'");
    view = Utils.findRequiredView(source, R.id.dz_ll_not_make, "field 'dz_ll_not_make' and method 'onclick'");
    target.dz_ll_not_make = Utils.castView(view, R.id.dz_ll_not_make, "field 'dz_ll_not_make'", LinearLayout.class);
    view7f080172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.dz_tv_not_make = Utils.findRequiredViewAsType(source, R.id.dz_tv_not_make, "field 'dz_tv_not_make'", TextView.class);
    target.dz_view_not_make = Utils.findRequiredView(source, R.id.dz_view_not_make, "field 'dz_view_not_make'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.dz_fragment_electronic_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DZElectronicListFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dz_ll_history = null;
    target.dz_tv_history = null;
    target.dz_view_history = null;
    target.dz_ll_not_make = null;
    target.dz_tv_not_make = null;
    target.dz_view_not_make = null;
    target.vp = null;

    // Removing the listeners drops their references to the fragment.
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
  }
}
