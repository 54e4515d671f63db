/*
 * Binds BindPhoneActivity's four view fields by id, and routes clicks on the code label and the
 * confirm button to its onClick through debouncing listeners. The one-argument constructor looks
 * the views up from the activity window's decor view. unbind reverses all of this once, nulling
 * the fields and detaching both listeners; a second call throws IllegalStateException.
 */
package com.priroto.ldpt.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Held so unbind can detach the click listener from the code label.
   */
  private View view7f080444;

  /**
   * Held so unbind can detach the click listener from the confirm button.
   */
  private View view7f0800c0;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.bindphone_ed = Utils.findRequiredViewAsType(source, R.id.user_bindphone_ed, "field 'bindphone_ed'", EditText.class);
    target.vertifycode_ed = Utils.findRequiredViewAsType(source, R.id.user_bindphone_vertifycode_ed, "field 'vertifycode_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_bindphone_vertifycode_tv, "field 'vertifycode_tv' and method 'onClick'");
    target.vertifycode_tv = Utils.castView(view, R.id.user_bindphone_vertifycode_tv, "field 'vertifycode_tv'", TextView.class);
    view7f080444 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_bindphone_sure, "field 'bindphone_sure' and method 'onClick'");
    target.bindphone_sure = Utils.castView(view, R.id.btn_user_bindphone_sure, "field 'bindphone_sure'", Button.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.bindphone_ed = null;
    target.vertifycode_ed = null;
    target.vertifycode_tv = null;
    target.bindphone_sure = null;

    view7f080444.setOnClickListener(null);
    view7f080444 = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
  }
}
