/*
 * Connects CTElectronicTicketOrCodeItemFragment to its layout by assigning the barcode image view
 * from its id, and throws if that view is missing or not an ImageView. unbind clears the field,
 * and a second call throws because target is already null.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CTElectronicTicketOrCodeItemFragment_ViewBinding implements Unbinder {
    private CTElectronicTicketOrCodeItemFragment target;

    public CTElectronicTicketOrCodeItemFragment_ViewBinding(CTElectronicTicketOrCodeItemFragment target, View source) {
        this.target = target;

        target.img_orcode = Utils.findRequiredViewAsType(source, R.id.img_orcode, "field 'img_orcode'", ImageView.class);
    }

    @Override
    public void unbind() {
        CTElectronicTicketOrCodeItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_orcode = null;
    }
}
