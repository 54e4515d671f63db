/*
 * Connects CTElectronicTicketFragment to its inflated layout. The constructor looks up each bound
 * view by id in the source view and assigns it to the fragment's matching field, and unbind clears
 * those fields again. Lookups use the required form, which throws an exception naming the field
 * when a view is absent or of another type, so the layout must contain every id used here.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTElectronicTicketFragment_ViewBinding implements Unbinder {
    private CTElectronicTicketFragment target;

    public CTElectronicTicketFragment_ViewBinding(CTElectronicTicketFragment target, View source) {
        this.target = target;

        target.tv_seat_type = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_ticket_seat_type, "field 'tv_seat_type'", TextView.class);
        target.tv_seat = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_ticket_seat, "field 'tv_seat'", TextView.class);
        target.tv_window = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_ticket_window, "field 'tv_window'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_ticket_name, "field 'tv_name'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_ticket_id, "field 'tv_id'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_ticket_iv, "field 'iv'", ImageView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_ticket_no, "field 'tv_no'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CTElectronicTicketFragment target = this.target;
        // Clearing target before the fields means a second unbind call finds null and throws, so
        // the bindings can be released only once. Nulling each field stops the fragment from
        // holding on to the old views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_seat_type = null;
        target.tv_seat = null;
        target.tv_window = null;
        target.tv_name = null;
        target.tv_id = null;
        target.iv = null;
        target.tv_no = null;
        target.ll_layout = null;
        target.ll_page = null;
    }
}
