/*
 * Binds the six view fields of AddPassengerActivity by id and later clears them. The one-argument
 * constructor searches the window's decor view, and the other accepts any root view. unbind may
 * run once only: a second call finds target already null and throws IllegalStateException.
 */
package com.priroto.ldpt.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class AddPassengerActivity_ViewBinding implements Unbinder {
    private AddPassengerActivity target;

    public AddPassengerActivity_ViewBinding(AddPassengerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddPassengerActivity_ViewBinding(AddPassengerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another class, and
        // the string names the field in that error.
        target.name_ET = Utils.findRequiredViewAsType(source, R.id.activity_add_passenger_name_et, "field 'name_ET'", EditText.class);
        target.id_LL = Utils.findRequiredViewAsType(source, R.id.activity_add_passenger_id_ll, "field 'id_LL'", LinearLayout.class);
        target.id_TV = Utils.findRequiredViewAsType(source, R.id.activity_add_passenger_id_tv, "field 'id_TV'", TextView.class);
        target.id_ET = Utils.findRequiredViewAsType(source, R.id.activity_add_passenger_id_et, "field 'id_ET'", EditText.class);
        target.phone_ET = Utils.findRequiredViewAsType(source, R.id.activity_add_passenger_phone_et, "field 'phone_ET'", EditText.class);
        target.add_BTN = Utils.findRequiredViewAsType(source, R.id.activity_add_passenger_add_btn, "field 'add_BTN'", Button.class);
    }

    @Override
    public void unbind() {
        AddPassengerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.name_ET = null;
        target.id_LL = null;
        target.id_TV = null;
        target.id_ET = null;
        target.phone_ET = null;
        target.add_BTN = null;
    }
}
