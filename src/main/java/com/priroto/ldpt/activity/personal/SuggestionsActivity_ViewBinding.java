/*
 * Connects SuggestionsActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required view by id and casts it to the field's type. For
 * the three clear icons and the submit button, it also installs a DebouncingOnClickListener that
 * forwards to target.onClick, and it keeps those views so the listeners can be removed later.
 * unbind reverses this: it nulls the activity's fields, removes the four listeners and drops its
 * own references. It may run only once.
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

public class SuggestionsActivity_ViewBinding implements Unbinder {
  private SuggestionsActivity target;

  private View ivNameClickView;
  private View ivPhoneClickView;
  private View ivMailClickView;
  private View submitClickView;

  /**
   * When only the activity is given, its window's decor view is used as the root, so every id is
   * searched across the whole window.
   */
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and the method where there is one, so a view that is
    // missing or of the wrong type can be reported by its binding.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_name, "field 'iv_name' and method 'onClick'");
    target.iv_name = Utils.castView(view, R.id.iv_name, "field 'iv_name'", ImageView.class);
    // The view is kept so unbind can remove its listener. The phone, mail and submit views follow
    // the same pattern.
    ivNameClickView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap gives a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onClick'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    ivPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mail, "field 'iv_mail' and method 'onClick'");
    target.iv_mail = Utils.castView(view, R.id.iv_mail, "field 'iv_mail'", ImageView.class);
    ivMailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comments = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'comments'", EditText.class);
    target.publish_text_num = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'publish_text_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sumbit_suggestion, "field 'btn_sumbit_suggestion' and method 'onClick'");
    target.btn_sumbit_suggestion = Utils.castView(view, R.id.btn_sumbit_suggestion, "field 'btn_sumbit_suggestion'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.iv_name = null;
    target.et_phone = null;
    target.iv_phone = null;
    target.et_mail = null;
    target.iv_mail = null;
    target.comments = null;
    target.publish_text_num = null;
    target.btn_sumbit_suggestion = null;

    // Removing the listeners cuts the link from these views back to this binding and, through it,
    // to the activity.
    ivNameClickView.setOnClickListener(null);
    ivNameClickView = null;
    ivPhoneClickView.setOnClickListener(null);
    ivPhoneClickView = null;
    ivMailClickView.setOnClickListener(null);
    ivMailClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
