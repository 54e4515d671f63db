/*
 * Binds ChangeMobileNumberActivity's five view fields by id and wires the code label and confirm
 * button to its onClick. ButterKnife's DebouncingOnClickListener drops repeat clicks arriving in
 * quick succession. The two clicked views are kept in fields so that unbind can detach their
 * listeners. unbind clears the fields, removes both listeners and throws IllegalStateException if
 * called a second time.
 */
package com.priroto.ldpt.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class ChangeMobileNumberActivity_ViewBinding implements Unbinder {
    private ChangeMobileNumberActivity target;

    /**
     * Kept only so unbind can remove the listener it set.
     */
    private View vertifycodeTvView;

    private View btnSureView;

    public ChangeMobileNumberActivity_ViewBinding(ChangeMobileNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeMobileNumberActivity_ViewBinding(final ChangeMobileNumberActivity target,
                                                  View source) {
        this.target = target;

        View view;
        target.mobile_number_tv = Utils.findRequiredViewAsType(source, R.id.user_mobile_number_tv, "field 'mobile_number_tv'", TextView.class);
        target.newphone_ed = Utils.findRequiredViewAsType(source, R.id.user_changephone_newphone_ed, "field 'newphone_ed'", EditText.class);
        target.vertifycode_ed = Utils.findRequiredViewAsType(source, R.id.user_changephone_vertifycode_ed, "field 'vertifycode_ed'", EditText.class);
        // Lookup and cast are split so the same view can fill the field and also receive a
        // listener. The message string names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.user_changephone_vertifycode_tv, "field 'vertifycode_tv' and method 'onClick'");
        target.vertifycode_tv = Utils.castView(view, R.id.user_changephone_vertifycode_tv, "field 'vertifycode_tv'", TextView.class);
        vertifycodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both bindings call the same onClick, and the activity tells them apart by view
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_changephone_sure, "field 'btn_sure' and method 'onClick'");
        target.btn_sure = Utils.castView(view, R.id.btn_user_changephone_sure, "field 'btn_sure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeMobileNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobile_number_tv = null;
        target.newphone_ed = null;
        target.vertifycode_ed = null;
        target.vertifycode_tv = null;
        target.btn_sure = null;

        // Removing the listeners drops the anonymous classes' hold on the final target activity.
        vertifycodeTvView.setOnClickListener(null);
        vertifycodeTvView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
