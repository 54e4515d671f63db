/*
 * Finds the required LinearLayout activity_main_ll under the given root, the window's decor view
 * by default, and stores it in the activity's linearLayout; unbind drops both references and
 * throws IllegalStateException on a second call.
 */
package com.priroto.ldpt.activity.ticket;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
