/*
 * Binds the registration screen's views to fields of a UserRegisterActivity, routes clicks on six
 * of them to its onclick method, and undoes all of it on unbind. The constructor looks up each
 * view by resource id under the given root and stores it in the activity's field. For the six
 * clickable views it also installs a debouncing listener that passes the clicked view to
 * target.onclick. Those six views are kept here so unbind can remove their listeners. Construction
 * must come before unbind, and unbind may run only once because a second call throws.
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

/**
 * 用户注册
 */
public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private  UserRegisterActivity target;


  /**
   * The clickable views are kept so unbind can detach their listeners after it has nulled the
   * activity's own fields.
   */
  private View passwordSwitchClickView;
  private View codeClickView;
  private View ischeckClickView;
  private View termsClickView;
  private View registerClickView;
  private View loginClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's whole view tree.
   */
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that failure.
    target.username_ed = Utils.findRequiredViewAsType(source, R.id.user_register_username_ed, "field 'username_ed'", EditText.class);
    target.user_register_password_ed = Utils.findRequiredViewAsType(source, R.id.user_register_password_ed, "field 'user_register_password_ed'", EditText.class);
    // A view that also takes clicks is fetched once as a plain View and then cast for the field,
    // so the field and the listener share the same instance.
    View passwordSwitch = Utils.findRequiredView(source, R.id.user_register_password_switch_iv, "field 'user_register_password_switch_iv' and method 'onclick'");
    target.user_register_password_switch_iv = Utils.castView(passwordSwitch, R.id.user_register_password_switch_iv, "field 'user_register_password_switch_iv'", ImageView.class);
    passwordSwitchClickView = passwordSwitch;
    // The debouncing listener suppresses rapid repeat clicks; each accepted click passes the view
    // to onclick, which has to tell the six sources apart by that view.
    passwordSwitch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The code input only gets a field and no listener, unlike the code text bound next to it.
    target.user_code_ed = Utils.findRequiredViewAsType(source, R.id.user_code_ed, "field 'user_code_ed'", EditText.class);
    View code = Utils.findRequiredView(source, R.id.user_code_tv, "field 'user_code_tv' and method 'onclick'");
    target.user_code_tv = Utils.castView(code, R.id.user_code_tv, "field 'user_code_tv'", TextView.class);
    codeClickView = code;
    code.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    View ischeck = Utils.findRequiredView(source, R.id.iv_ischeck_register, "field 'iv_ischeck' and method 'onclick'");
    target.iv_ischeck = Utils.castView(ischeck, R.id.iv_ischeck_register, "field 'iv_ischeck'", ImageView.class);
    ischeckClickView = ischeck;
    ischeck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    View terms = Utils.findRequiredView(source, R.id.user_registration_terms_tv, "field 'user_registration_terms_tv' and method 'onclick'");
    target.user_registration_terms_tv = Utils.castView(terms, R.id.user_registration_terms_tv, "field 'user_registration_terms_tv'", TextView.class);
    termsClickView = terms;
    terms.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    View _register = Utils.findRequiredView(source, R.id.btn_user_register, "field 'btn_user_register' and method 'onclick'");
    target.btn_user_register = Utils.castView(_register, R.id.btn_user_register, "field 'btn_user_register'", Button.class);
    registerClickView = _register;
    _register.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    View _login = Utils.findRequiredView(source, R.id.tv_user_login, "field 'tv_user_login' and method 'onclick'");
    target.tv_user_login = Utils.castView(_login, R.id.tv_user_login, "field 'tv_user_login'", TextView.class);
    loginClickView = _login;
    _login.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

  }

  /**
   * Clears in a fixed order: first the target reference, so a second call hits the null check and
   * throws, then each activity field, then each stored listener.
   */
  @Override
  public  void unbind() {
    UserRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_ed = null;
    target.user_register_password_ed = null;
    target.user_register_password_switch_iv = null;
    target.user_code_ed = null;
    target.user_code_tv = null;
    target.iv_ischeck = null;
    target.user_registration_terms_tv = null;
    target.btn_user_register = null;
    target.tv_user_login = null;

    // Listeners are removed because each anonymous listener captures target, so a view that
    // outlives this binding would otherwise keep the activity reachable.
    passwordSwitchClickView.setOnClickListener(null);
    passwordSwitchClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    ischeckClickView.setOnClickListener(null);
    ischeckClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
