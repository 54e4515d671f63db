/*
 * Connects ForgetPwdActivity's annotated fields to the views in its layout and routes clicks on
 * the code text, eye icon and confirm button to its single onClick. unbind later clears those
 * fields and listeners. ButterKnife.bind(this) in the activity's onCreate creates this binding
 * with the activity's decor view as the search root.
 */
package com.priroto.ldpt.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind.
   */
  private ForgetPwdActivity target;

  /**
   * This and the next two fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131231823;

  private View view2131231826;

  private View view2131230915;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText, so the layout must contain every
    // bound id.
    target.user_forgetphone_ed = Utils.findRequiredViewAsType(source, R.id.user_forgetphone_ed, "field 'user_forgetphone_ed'", EditText.class);
    target.user_code_ed = Utils.findRequiredViewAsType(source, R.id.user_code_ed, "field 'user_code_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_code_tv, "field 'user_code_tv' and method 'onClick'");
    target.user_code_tv = Utils.castView(view, R.id.user_code_tv, "field 'user_code_tv'", TextView.class);
    view2131231823 = view;
    // The debouncing listener drops taps that follow one another in quick succession, so rapid
    // repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_login_password_ed = Utils.findRequiredViewAsType(source, R.id.user_login_password_ed, "field 'user_login_password_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_login_password_switch_iv, "field 'user_login_password_switch_iv' and method 'onClick'");
    target.user_login_password_switch_iv = Utils.castView(view, R.id.user_login_password_switch_iv, "field 'user_login_password_switch_iv'", ImageView.class);
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_complete, "field 'btn_user_complete' and method 'onClick'");
    target.btn_user_complete = Utils.castView(view, R.id.btn_user_complete, "field 'btn_user_complete'", Button.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity was holding.
    target.user_forgetphone_ed = null;
    target.user_code_ed = null;
    target.user_code_tv = null;
    target.user_login_password_ed = null;
    target.user_login_password_switch_iv = null;
    target.btn_user_complete = null;

    // Removing the listeners drops their references to the activity.
    view2131231823.setOnClickListener(null);
    view2131231823 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
  }
}
