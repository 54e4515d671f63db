/*
 * Connects LoginActivity's eight annotated fields to the views in its layout. Six of those views
 * get click listeners that all forward to the activity's single onClick, which branches on the
 * view id. unbind reverses both steps. ButterKnife.bind(this) in the activity's onCreate creates
 * this binding with the activity's decor view as the search root.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private LoginActivity target;

  /**
   * Each of the six view fields keeps one clickable view so unbind can detach its listener; the
   * two text fields have no listener and need no such reference.
   */
  private View view2131231826;

  private View view2131231318;

  private View view2131231711;

  private View view2131230916;

  private View view2131231684;

  private View view2131231801;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The two text fields are only looked up and type-checked; a missing id or a wrong view type
    // throws.
    target.username_ed = Utils.findRequiredViewAsType(source, R.id.user_login_username_ed, "field 'username_ed'", EditText.class);
    target.password_ed = Utils.findRequiredViewAsType(source, R.id.user_login_password_ed, "field 'password_ed'", EditText.class);
    // One lookup serves both the field and the listener, so the cast and setOnClickListener act on
    // the same view.
    view = Utils.findRequiredView(source, R.id.user_login_password_switch_iv, "field 'password_switch_iv' and method 'onClick'");
    target.password_switch_iv = Utils.castView(view, R.id.user_login_password_switch_iv, "field 'password_switch_iv'", ImageView.class);
    view2131231826 = view;
    // Debouncing drops taps that follow one another in quick succession, so one burst of taps does
    // not reach onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checck, "field 'iv_ischecck' and method 'onClick'");
    target.iv_ischecck = Utils.castView(view, R.id.iv_checck, "field 'iv_ischecck'", ImageView.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onClick'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    view2131231711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_login, "field 'btn_user_login' and method 'onClick'");
    target.btn_user_login = Utils.castView(view, R.id.btn_user_login, "field 'btn_user_login'", Button.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'onClick'");
    target.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_register, "field 'tv_user_register' and method 'onClick'");
    target.tv_user_register = Utils.castView(view, R.id.tv_user_register, "field 'tv_user_register'", TextView.class);
    view2131231801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity was holding.
    target.username_ed = null;
    target.password_ed = null;
    target.password_switch_iv = null;
    target.iv_ischecck = null;
    target.tv_forget_password = null;
    target.btn_user_login = null;
    target.tv_code_login = null;
    target.tv_user_register = null;

    // Removing the listeners drops their references to the activity.
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131231711.setOnClickListener(null);
    view2131231711 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
    view2131231801.setOnClickListener(null);
    view2131231801 = null;
  }
}
