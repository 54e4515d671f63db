/*
 * Connects ChangePassWordActivity's annotated fields to the views in its layout and sends clicks
 * on five views to the activity's single onclick handler. The constructor fills each field and
 * attaches a listener in one pass, keeping each clickable view so that unbind can detach it later.
 * unbind clears the fields and listeners and succeeds only once per binding.
 */
package com.priroto.ldpt.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * 修改密码页面
 */

public class ChangePassWordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null, which is how a second unbind call is detected.
     */
    private ChangePassWordActivity target;
    /**
     * Clickable views are kept only so that unbind can remove their listeners; the activity's own
     * fields are cleared separately.
     */
    private View switchIvClickView;
    private View newSwitchIvClickView;
    private View againSwitchIvClickView;
    private View confirmClickView;
    private View smsCodeClickView;

    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description when an id is absent from the layout,
        // and castView fails when the view's type does not match the field. A layout change
        // therefore surfaces at bind time rather than on the first click.
        target.changepassword_ed = Utils.findRequiredViewAsType(source, R.id.user_changepassword_ed, "field 'changepassword_ed'", EditText.class);
        View switchView = Utils.findRequiredView(source, R.id.user_changepassword_switch_iv, "field 'changepassword_switch_iv' and method 'onclick'");
        target.changepassword_switch_iv = Utils.castView(switchView, R.id.user_changepassword_switch_iv, "field 'changepassword_switch_iv'", ImageView.class);
        this.switchIvClickView = switchView;
        // DebouncingOnClickListener ignores quick repeat clicks and forwards the rest to doClick.
        // Each listener here passes the clicked view on, so onclick can switch on its id.
        this.switchIvClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        target.changepassword_new_ed = Utils.findRequiredViewAsType(source, R.id.user_changepassword_new_ed, "field 'changepassword_new_ed'", EditText.class);
        View newSwitchView = Utils.findRequiredView(source, R.id.user_changepassword_new_switch_iv, "field 'changepassword_new_switch_iv' and method 'onclick'");
        target.changepassword_new_switch_iv = Utils.castView(newSwitchView, R.id.user_changepassword_new_switch_iv, "field 'changepassword_new_switch_iv'", ImageView.class);
        this.newSwitchIvClickView = newSwitchView;
        this.newSwitchIvClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        target.changepassword_again_ed = Utils.findRequiredViewAsType(source, R.id.user_changepassword_again_ed, "field 'changepassword_again_ed'", EditText.class);
        View againSwitchView = Utils.findRequiredView(source, R.id.user_changepassword_switch_again_iv, "field 'changepassword_switch_again_iv' and method 'onclick'");
        target.changepassword_switch_again_iv = Utils.castView(againSwitchView, R.id.user_changepassword_switch_again_iv, "field 'changepassword_switch_again_iv'", ImageView.class);
        this.againSwitchIvClickView = againSwitchView;
        this.againSwitchIvClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        // The confirm button is bound like the eye icons. Every lookup in this constructor must
        // succeed for binding to finish.
        View confirmView = Utils.findRequiredView(source, R.id.btn_user_changepassword_comfirm, "field 'btn_user_changepassword_comfirm' and method 'onclick'");
        target.btn_user_changepassword_comfirm = Utils.castView(confirmView, R.id.btn_user_changepassword_comfirm, "field 'btn_user_changepassword_comfirm'", Button.class);
        this.confirmClickView = confirmView;
        this.confirmClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        // The forgotten-password link is bound as a TextView but is handled like the buttons,
        // through onclick.
        View smsCodeView = Utils.findRequiredView(source, R.id.tv_user_changepassword_sms_code, "field 'tv_changepassword_sms_code' and method 'onclick'");
        target.tv_changepassword_sms_code = Utils.castView(smsCodeView, R.id.tv_user_changepassword_sms_code, "field 'tv_changepassword_sms_code'", TextView.class);
        this.smsCodeClickView = smsCodeView;
        this.smsCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePassWordActivity target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer refer to the view tree after unbind.
        target.changepassword_ed = null;
        target.changepassword_switch_iv = null;
        target.changepassword_new_ed = null;
        target.changepassword_new_switch_iv = null;
        target.changepassword_again_ed = null;
        target.changepassword_switch_again_iv = null;
        target.btn_user_changepassword_comfirm = null;
        target.tv_changepassword_sms_code = null;

        // Listeners are detached before the references are dropped, so clicks on these views no
        // longer reach onclick.
        this.switchIvClickView.setOnClickListener(null);
        this.switchIvClickView = null;
        this.newSwitchIvClickView.setOnClickListener(null);
        this.newSwitchIvClickView = null;
        this.againSwitchIvClickView.setOnClickListener(null);
        this.againSwitchIvClickView = null;
        this.confirmClickView.setOnClickListener(null);
        this.confirmClickView = null;
        this.smsCodeClickView.setOnClickListener(null);
        this.smsCodeClickView = null;
    }
}
