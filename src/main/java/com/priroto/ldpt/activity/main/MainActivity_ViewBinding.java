/*
 * Connects MainActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id in the source view, casts it and assigns it to the target's field. The four
 * tab containers get a debouncing click listener that forwards to target.onClick. unbind reverses
 * all of this: it clears the target's fields, detaches the listeners and drops the references, and
 * it may run only once.
 */
package com.priroto.ldpt.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The four click views are kept so that unbind can remove their listeners.
   */
  private View ticketView;
  private View orderView;
  private View electronicView;
  private View personalView;

  /**
   * Searches the window's decor view, so the content view must be set before binding; MainActivity
   * calls setContentView before ButterKnife.bind for this reason.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an IllegalStateException that names this field when the id is
    // not in the layout, so every bound id must exist in activity_main.
    target.main_fl = Utils.findRequiredViewAsType(source, R.id.activity_main_fl, "field 'main_fl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_main_ticket, "field 'rl_main_ticket' and method 'onClick'");
    target.rl_main_ticket = Utils.castView(view, R.id.activity_main_ticket, "field 'rl_main_ticket'", RelativeLayout.class);
    ticketView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap triggers only one fragment switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_ticket_iv = Utils.findRequiredViewAsType(source, R.id.activity_main_ticket_iv, "field 'main_ticket_iv'", ImageView.class);
    target.main_ticket_tv = Utils.findRequiredViewAsType(source, R.id.activity_main_ticket_tv, "field 'main_ticket_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_order, "field 'rl_main_order' and method 'onClick'");
    target.rl_main_order = Utils.castView(view, R.id.activity_main_order, "field 'rl_main_order'", RelativeLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_order_iv = Utils.findRequiredViewAsType(source, R.id.activity_main_order_iv, "field 'main_order_iv'", ImageView.class);
    target.main_order_tv = Utils.findRequiredViewAsType(source, R.id.activity_main_order_tv, "field 'main_order_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_electronic, "field 'rl_main_electronic' and method 'onClick'");
    target.rl_main_electronic = Utils.castView(view, R.id.activity_main_electronic, "field 'rl_main_electronic'", RelativeLayout.class);
    electronicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_electronic_iv = Utils.findRequiredViewAsType(source, R.id.activity_main_electronic_iv, "field 'main_electronic_iv'", ImageView.class);
    target.main_electronic_tv = Utils.findRequiredViewAsType(source, R.id.activity_main_electronic_tv, "field 'main_electronic_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_personal, "field 'rl_main_personal' and method 'onClick'");
    target.rl_main_personal = Utils.castView(view, R.id.activity_main_personal, "field 'rl_main_personal'", RelativeLayout.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_personal_iv = Utils.findRequiredViewAsType(source, R.id.activity_main_personal_iv, "field 'main_personal_iv'", ImageView.class);
    target.main_personal_tv = Utils.findRequiredViewAsType(source, R.id.activity_main_personal_tv, "field 'main_personal_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_fl = null;
    target.rl_main_ticket = null;
    target.main_ticket_iv = null;
    target.main_ticket_tv = null;
    target.rl_main_order = null;
    target.main_order_iv = null;
    target.main_order_tv = null;
    target.rl_main_electronic = null;
    target.main_electronic_iv = null;
    target.main_electronic_tv = null;
    target.rl_main_personal = null;
    target.main_personal_iv = null;
    target.main_personal_tv = null;

    // Removing the listeners breaks the reference from the views back to the target, so a view
    // that outlives this binding no longer holds the activity.
    ticketView.setOnClickListener(null);
    ticketView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    electronicView.setOnClickListener(null);
    electronicView = null;
    personalView.setOnClickListener(null);
    personalView = null;
  }
}
