/*
 * Connects PersonalFragment's nineteen view fields to its layout and routes clicks on twelve of
 * those views to its onclick method. Each clickable view is found with findRequiredView, cast to
 * its field type, stored on the target and also kept in a field here so its listener can be
 * removed later. Display-only views are bound with findRequiredViewAsType and keep no reference
 * here. unbind nulls all nineteen target fields, detaches all twelve listeners and may run only
 * once.
 */
package com.priroto.ldpt.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and unbind uses it as its once-only guard.
   */
  private PersonalFragment target;

  /**
   * Each of the twelve view fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view2131231530;

  private View view2131231542;

  private View view2131231543;

  private View view2131231529;

  /**
   * Holds the rl_change_mobile view.
   */
  private View view2131231558;

  /**
   * Holds the rl_callphone view, not the rl_change_mobile view stored in the field above.
   */
  private View view2131231558View;

  private View view2131231531;

  private View view2131231533;

  private View view2131230917;

  private View view2131231501;

  private View view2131231500;

  private View view2131231441;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if the id is missing under source. castView then checks
    // that the view is a RelativeLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.rl_passenger, "field 'rl_passenger' and method 'onclick'");
    target.rl_passenger = Utils.castView(view, R.id.rl_passenger, "field 'rl_passenger'", RelativeLayout.class);
    view2131231530 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, and doClick
    // forwards the clicked view to the fragment's shared onclick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_asked_question, "field 'rl_asked_question' and method 'onclick'");
    target.rl_asked_question = Utils.castView(view, R.id.rl_asked_question, "field 'rl_asked_question'", RelativeLayout.class);
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestions, "field 'rl_suggestions' and method 'onclick'");
    target.rl_suggestions = Utils.castView(view, R.id.rl_suggestions, "field 'rl_suggestions'", RelativeLayout.class);
    view2131231543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rl_change_pwd' and method 'onclick'");
    target.rl_change_pwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rl_change_pwd'", RelativeLayout.class);
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_mobile, "field 'rl_change_mobile' and method 'onclick'");
    target.rl_change_mobile = Utils.castView(view, R.id.rl_change_mobile, "field 'rl_change_mobile'", RelativeLayout.class);
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_callphone, "field 'rl_callphone' and method 'onclick'");
    target.rl_callphone = Utils.castView(view, R.id.rl_callphone, "field 'rl_callphone'", RelativeLayout.class);
    // The rl_callphone view goes into view2131231558View, and unbind clears it from the same
    // field.
    view2131231558View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rl_clear_cache' and method 'onclick'");
    target.rl_clear_cache = Utils.castView(view, R.id.rl_clear_cache, "field 'rl_clear_cache'", RelativeLayout.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // ll_versioncode is the only clickable LinearLayout, so its cast target differs from the
    // RelativeLayout rows above.
    view = Utils.findRequiredView(source, R.id.ll_versioncode, "field 'll_versioncode' and method 'onclick'");
    target.ll_versioncode = Utils.castView(view, R.id.ll_versioncode, "field 'll_versioncode'", LinearLayout.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_policy, "field 'rl_policy' and method 'onclick'");
    target.rl_policy = Utils.castView(view, R.id.rl_policy, "field 'rl_policy'", RelativeLayout.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only views get no listener, so they need no field here and are cleared only on the
    // target in unbind.
    target.tv_versioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'tv_versioncode'", TextView.class);
    target.personal_username = Utils.findRequiredViewAsType(source, R.id.personal_username, "field 'personal_username'", TextView.class);
    target.personal_iv_user = Utils.findRequiredViewAsType(source, R.id.personal_iv_user, "field 'personal_iv_user'", ImageView.class);
    // The field is tv_login while the id is personal_tv_login. The description string uses the
    // field name, so errors name the Java field.
    view = Utils.findRequiredView(source, R.id.personal_tv_login, "field 'tv_login' and method 'onclick'");
    target.tv_login = Utils.castView(view, R.id.personal_tv_login, "field 'tv_login'", TextView.class);
    view2131231501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_tv_register, "field 'tv_register' and method 'onclick'");
    target.tv_register = Utils.castView(view, R.id.personal_tv_register, "field 'tv_register'", TextView.class);
    // Holds the register link, which is clickable along with the login link.
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_Not_logged = Utils.findRequiredViewAsType(source, R.id.ll_Not_logged, "field 'll_Not_logged'", LinearLayout.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    // tv_memory is bound from the id personal_tv_memory and shows the cache size set by the
    // fragment.
    target.tv_memory = Utils.findRequiredViewAsType(source, R.id.personal_tv_memory, "field 'tv_memory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_login_out, "field 'btn_user_login_out' and method 'onclick'");
    // The logout control is the only Button; castView rejects the view if the layout declares
    // another type under this id.
    target.btn_user_login_out = Utils.castView(view, R.id.btn_user_login_out, "field 'btn_user_login_out'", Button.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound last; each lookup searches source on its own, so the order of these calls does not
    // change the result.
    target.ll_personal_all = Utils.findRequiredViewAsType(source, R.id.ll_personal_all, "field 'll_personal_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding onto views after unbind.
    target.rl_passenger = null;
    target.rl_asked_question = null;
    target.rl_suggestions = null;
    target.rl_change_pwd = null;
    target.rl_change_mobile = null;
    target.rl_callphone = null;
    target.rl_clear_cache = null;
    target.ll_versioncode = null;
    target.rl_policy = null;
    target.tv_versioncode = null;
    target.personal_username = null;
    target.personal_iv_user = null;
    target.tv_login = null;
    target.tv_register = null;
    target.ll_Not_logged = null;
    target.ll_login = null;
    target.tv_memory = null;
    target.btn_user_login_out = null;
    target.ll_personal_all = null;

    // Each listener captures target, so clearing it cuts the link from the view back to the
    // fragment. Each clear must use the same field the constructor filled for that view.
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131231543.setOnClickListener(null);
    view2131231543 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    // Detaches the rl_callphone listener stored under the field with the View suffix.
    view2131231558View.setOnClickListener(null);
    view2131231558View = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131231501.setOnClickListener(null);
    view2131231501 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    // The logout button's listener is removed last, and then its field is cleared like the others.
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}
