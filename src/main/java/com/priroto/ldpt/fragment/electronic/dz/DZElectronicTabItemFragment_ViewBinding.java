/*
 * Puts the inflated layout's list, empty-state container and search button into the fragment's
 * fields and sends button clicks to the fragment's onClick. unbind reverses all of it and may be
 * called only once per binding.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.priroto.ldpt.R;

/**
 * Binds the list, the empty-state view and the search button, whose clicks go to onClick.
 */
public class DZElectronicTabItemFragment_ViewBinding implements Unbinder {
  private DZElectronicTabItemFragment target;

  /**
   * Kept only so unbind can detach the click listener, whose anonymous class holds the fragment.
   */
  private View btnSearchOrderView;

  public DZElectronicTabItemFragment_ViewBinding(final DZElectronicTabItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.activity_electronic_view_none, "field 'll_none'", LinearLayout.class);
    View view;
    // Looked up once without a type, so the same view is cast to Button for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_search_order, "field 'btn_search_order' and method 'onClick'");
    target.btn_search_order = Utils.castView(view, R.id.btn_search_order, "field 'btn_search_order'", Button.class);
    btnSearchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DZElectronicTabItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    target.mRecyclerView = null;
    target.ll_none = null;
    target.btn_search_order = null;

    btnSearchOrderView.setOnClickListener(null);
    btnSearchOrderView = null;
  }
}
