/*
 * Wires CTElectronicListFragment's view fields from a source view in the constructor and tears
 * them down in unbind. It keeps its own references to the two button views so unbind can detach
 * their listeners after the fragment's fields are cleared. The target reference doubles as the
 * bound flag: null means already unbound.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.priroto.ldpt.R;

/**
 * Binds the list, the empty-state view and both buttons, whose clicks go to onclick.
 */
public class CTElectronicListFragment_ViewBinding implements Unbinder {
  private CTElectronicListFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those before it removes the
   * listeners.
   */
  private View btnSearchScheduleView;
  private View btnSearchOrderView;

  public CTElectronicListFragment_ViewBinding(final CTElectronicListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch surfaces at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.ll_view_none = Utils.findRequiredViewAsType(source, R.id.ll_view_none, "field 'll_view_none'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search_schedule, "field 'btn_search_schedule' and method 'onclick'");
    target.btn_search_schedule = Utils.castView(view, R.id.btn_search_schedule, "field 'btn_search_schedule'", Button.class);
    btnSearchScheduleView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onclick once; both
    // buttons route to the same onclick, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_order, "field 'btn_search_order' and method 'onclick'");
    target.btn_search_order = Utils.castView(view, R.id.btn_search_order, "field 'btn_search_order'", Button.class);
    btnSearchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CTElectronicListFragment target = this.target;
    // A second unbind throws, because target is cleared right below and is therefore non-null only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_view_none = null;
    target.btn_search_schedule = null;
    target.btn_search_order = null;

    // Listeners are removed through the saved views since the btn fields were nulled above; the
    // anonymous listeners capture target, so this drops that reference from the views.
    btnSearchScheduleView.setOnClickListener(null);
    btnSearchScheduleView = null;
    btnSearchOrderView.setOnClickListener(null);
    btnSearchOrderView = null;
  }
}
