/*
 * Binds the activity's views for ButterKnife. The constructor finds each required view by id under
 * source, stores it in the target's fields, and routes btn_define clicks through a debouncing
 * listener to target.onclick. unbind nulls those fields and detaches the listener, and it can run
 * only once.
 */
package com.priroto.ldpt.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;
import com.priroto.ldpt.view.widget.FixScrollerRecyclerView;

public class PassengerListActivity_ViewBinding implements Unbinder {
  private PassengerListActivity target;

  private View view2131230901;

  public PassengerListActivity_ViewBinding(PassengerListActivity target) {
    // The activity's window decor view is the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PassengerListActivity_ViewBinding(final PassengerListActivity target, View source) {
    this.target = target;

    target.ll_person_info = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'll_person_info'", LinearLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_passenger_rv, "field 'swipeRecyclerView'", FixScrollerRecyclerView.class);
    target.ll_passenger_none = Utils.findRequiredViewAsType(source, R.id.ll_passenger_none, "field 'll_passenger_none'", LinearLayout.class);
    View view;
    // The button is kept as a plain View so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_define, "field 'btn_define' and method 'onclick'");
    target.btn_define = Utils.castView(view, R.id.btn_define, "field 'btn_define'", Button.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_passenger_num = Utils.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tv_passenger_num'", TextView.class);
  }

  @Override
  public void unbind() {
    PassengerListActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_person_info = null;
    target.swipeRecyclerView = null;
    target.ll_passenger_none = null;
    target.btn_define = null;
    target.tv_passenger_num = null;

    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
