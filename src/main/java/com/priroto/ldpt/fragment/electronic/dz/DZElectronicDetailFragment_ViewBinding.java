/*
 * Connects DZElectronicDetailFragment's annotated fields to views in its layout and routes the
 * search-info button's clicks to the fragment's onClick. The constructor does all lookups at once,
 * and unbind reverses them by clearing the fields and the button listener.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZElectronicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private DZElectronicDetailFragment target;

  /**
   * Keeps the button itself so that unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view7f080154;

  public DZElectronicDetailFragment_ViewBinding(final DZElectronicDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.dz_electronic_date = Utils.findRequiredViewAsType(source, R.id.dz_electronic_date, "field 'dz_electronic_date'", TextView.class);
    target.dz_electronic_seatnumber = Utils.findRequiredViewAsType(source, R.id.dz_electronic_seatnumber, "field 'dz_electronic_seatnumber'", TextView.class);
    target.dz_electronic_time = Utils.findRequiredViewAsType(source, R.id.dz_electronic_time, "field 'dz_electronic_time'", TextView.class);
    target.dz_electronic_address = Utils.findRequiredViewAsType(source, R.id.dz_electronic_address, "field 'dz_electronic_address'", TextView.class);
    target.dz_electronic_startstation = Utils.findRequiredViewAsType(source, R.id.dz_electronic_startstation, "field 'dz_electronic_startstation'", TextView.class);
    target.dz_electronic_arrivestation = Utils.findRequiredViewAsType(source, R.id.dz_electronic_arrivestation, "field 'dz_electronic_arrivestation'", TextView.class);
    target.fl_electronic_detail = Utils.findRequiredViewAsType(source, R.id.fl_electronic_detail, "field 'fl_electronic_detail'", FrameLayout.class);
    target.dz_electronic_detail_supplierName = Utils.findRequiredViewAsType(source, R.id.dz_electronic_detail_supplierName, "field 'dz_electronic_detail_supplierName'", TextView.class);
    // A single lookup serves both the field and the click binding, so the description names both.
    View view = Utils.findRequiredView(source, R.id.dz_activity_electronic_detail_search_info, "field 'dz_activity_electronic_detail_search_info' and method 'onClick'");
    target.dz_activity_electronic_detail_search_info = Utils.castView(view, R.id.dz_activity_electronic_detail_search_info, "field 'dz_activity_electronic_detail_search_info'", Button.class);
    view7f080154 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DZElectronicDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise work on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dz_electronic_date = null;
    target.dz_electronic_seatnumber = null;
    target.dz_electronic_time = null;
    target.dz_electronic_address = null;
    target.dz_electronic_startstation = null;
    target.dz_electronic_arrivestation = null;
    target.fl_electronic_detail = null;
    target.dz_electronic_detail_supplierName = null;
    target.dz_activity_electronic_detail_search_info = null;

    // Removing the listener drops the listener's reference to the fragment.
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
  }
}
