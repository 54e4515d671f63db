/*
 * Connects MobileCodeActivity's annotated fields to the views of its layout and routes their
 * clicks to its onclick method. The constructor finds each view by id, fails if it is absent or of
 * the wrong type, and stores it in the target. For the six clickable views it also installs a
 * DebouncingOnClickListener that forwards to onclick. It keeps its own reference to each clickable
 * view so unbind can remove those listeners after clearing the target's fields; unbind may run
 * only once.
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

public class MobileCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MobileCodeActivity target;

  /**
   * Kept separately from the target's fields so unbind can still reach these views to detach their
   * listeners after those fields are nulled.
   */
  private View userMobileCodeTvView;
  private View btnUserMobileLoginView;
  private View ivIscheckAgreementView;
  private View userRegistrationTermsTvView;
  private View policyTermsTvView;
  private View tvUserMobileRegisterView;

  public MobileCodeActivity_ViewBinding(MobileCodeActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MobileCodeActivity_ViewBinding(final MobileCodeActivity target, View source) {
    this.target = target;

    View view;
    // The two edit fields get no listener, so each is found and cast in one call. Each clickable
    // view below is found first, so the same view can be cast into the field and also receive the
    // listener.
    target.user_mobile_username_ed = Utils.findRequiredViewAsType(source, R.id.user_mobile_username_ed, "field 'user_mobile_username_ed'", EditText.class);
    target.user_mobile_code_ed = Utils.findRequiredViewAsType(source, R.id.user_mobile_code_ed, "field 'user_mobile_code_ed'", EditText.class);
    // The description string names the field and the method, and it appears in the exception if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.user_mobile_code_tv, "field 'user_mobile_code_tv' and method 'onclick'");
    target.user_mobile_code_tv = Utils.castView(view, R.id.user_mobile_code_tv, "field 'user_mobile_code_tv'", TextView.class);
    userMobileCodeTvView = view;
    // The debouncing listener drops repeat clicks until its reset runs on the main thread, then
    // passes the clicked view to onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_mobile_login, "field 'btn_user_mobile_login' and method 'onclick'");
    target.btn_user_mobile_login = Utils.castView(view, R.id.btn_user_mobile_login, "field 'btn_user_mobile_login'", Button.class);
    btnUserMobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ischeck_agreement, "field 'iv_ischeck_agreement' and method 'onclick'");
    target.iv_ischeck_agreement = Utils.castView(view, R.id.iv_ischeck_agreement, "field 'iv_ischeck_agreement'", ImageView.class);
    ivIscheckAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_registration_terms_tv, "field 'user_registration_terms_tv' and method 'onclick'");
    target.user_registration_terms_tv = Utils.castView(view, R.id.user_registration_terms_tv, "field 'user_registration_terms_tv'", TextView.class);
    userRegistrationTermsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_terms_tv, "field 'policy_terms_tv' and method 'onclick'");
    target.policy_terms_tv = Utils.castView(view, R.id.policy_terms_tv, "field 'policy_terms_tv'", TextView.class);
    policyTermsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_mobile_register, "field 'tv_user_mobile_register' and method 'onclick'");
    target.tv_user_mobile_register = Utils.castView(view, R.id.tv_user_mobile_register, "field 'tv_user_mobile_register'", TextView.class);
    tvUserMobileRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileCodeActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.user_mobile_username_ed = null;
    target.user_mobile_code_ed = null;
    target.user_mobile_code_tv = null;
    target.btn_user_mobile_login = null;
    target.iv_ischeck_agreement = null;
    target.user_registration_terms_tv = null;
    target.policy_terms_tv = null;
    target.tv_user_mobile_register = null;

    // Detaching each listener removes the view's forwarding reference to the activity before this
    // binding drops its own reference to the view.
    userMobileCodeTvView.setOnClickListener(null);
    userMobileCodeTvView = null;
    btnUserMobileLoginView.setOnClickListener(null);
    btnUserMobileLoginView = null;
    ivIscheckAgreementView.setOnClickListener(null);
    ivIscheckAgreementView = null;
    userRegistrationTermsTvView.setOnClickListener(null);
    userRegistrationTermsTvView = null;
    policyTermsTvView.setOnClickListener(null);
    policyTermsTvView = null;
    tvUserMobileRegisterView.setOnClickListener(null);
    tvUserMobileRegisterView = null;
  }
}
