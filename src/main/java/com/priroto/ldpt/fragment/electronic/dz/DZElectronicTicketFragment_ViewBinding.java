/*
 * Connects DZElectronicTicketFragment's annotated fields to the views of a given layout and routes
 * magnifier taps to the fragment's onClick. The constructor looks up each view by id and assigns
 * it to the fragment. unbind later nulls those fields and detaches the click listener, and it may
 * be called only once.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class DZElectronicTicketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls this, which marks the bindings as cleared.
   */
  private DZElectronicTicketFragment target;

  /**
   * Keeps the magnifier view so unbind can remove its click listener.
   */
  private View view7f0802a0;

  public DZElectronicTicketFragment_ViewBinding(final DZElectronicTicketFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the layout lacks that id or
    // the view has the wrong type.
    target.ll_full_ticket = Utils.findRequiredViewAsType(source, R.id.ll_full_ticket, "field 'll_full_ticket'", LinearLayout.class);
    target.ll_half_ticket = Utils.findRequiredViewAsType(source, R.id.ll_half_ticket, "field 'll_half_ticket'", LinearLayout.class);
    target.activity_electronic_detail_seatnumber_ll = Utils.findRequiredViewAsType(source, R.id.activity_electronic_detail_seatnumber_ll, "field 'activity_electronic_detail_seatnumber_ll'", LinearLayout.class);
    target.dz_electronic_ticketNo = Utils.findRequiredViewAsType(source, R.id.dz_electronic_ticketNo, "field 'dz_electronic_ticketNo'", TextView.class);
    target.dz_electronic_fullticket_number = Utils.findRequiredViewAsType(source, R.id.dz_electronic_fullticket_number, "field 'dz_electronic_fullticket_number'", TextView.class);
    target.dz_electronic_halfticket_number = Utils.findRequiredViewAsType(source, R.id.dz_electronic_halfticket_number, "field 'dz_electronic_halfticket_number'", TextView.class);
    // The magnifier view is fetched once and used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_orcode_magnifier, "field 'll_orcode_magnifier' and method 'onClick'");
    target.ll_orcode_magnifier = Utils.castView(view, R.id.ll_orcode_magnifier, "field 'll_orcode_magnifier'", LinearLayout.class);
    view7f0802a0 = view;
    // The debouncing listener drops taps that follow too closely on one another, then forwards
    // each remaining tap to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dz_electronic_detail_orcode = Utils.findRequiredViewAsType(source, R.id.dz_electronic_detail_orcode, "field 'dz_electronic_detail_orcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    DZElectronicTicketFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_full_ticket = null;
    target.ll_half_ticket = null;
    target.activity_electronic_detail_seatnumber_ll = null;
    target.dz_electronic_ticketNo = null;
    target.dz_electronic_fullticket_number = null;
    target.dz_electronic_halfticket_number = null;
    target.ll_orcode_magnifier = null;
    target.dz_electronic_detail_orcode = null;

    // Detaching the listener stops taps on the retained view from reaching the fragment.
    view7f0802a0.setOnClickListener(null);
    view7f0802a0 = null;
  }
}
