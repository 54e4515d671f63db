/*
 * Connects CTElectronicTicketOrCodeFragment to its layout by assigning the page label and the
 * ViewPager from their ids, and unbind clears both fields. Each lookup throws when its view is
 * missing or of another type. A second unbind throws because target is already null.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTElectronicTicketOrCodeFragment_ViewBinding implements Unbinder {
    private CTElectronicTicketOrCodeFragment target;

    public CTElectronicTicketOrCodeFragment_ViewBinding(CTElectronicTicketOrCodeFragment target, View source) {
        this.target = target;

        target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_orcode_vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CTElectronicTicketOrCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_page_num = null;
        target.vp = null;
    }
}
