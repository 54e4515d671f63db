/*
 * ButterKnife binding for BuyTicketFragment. The constructor looks up every annotated view in the
 * inflated layout, assigns each to the fragment's fields and routes clicks on both tab containers
 * to its onclick. unbind reverses this and may be called only once.
 */
package com.priroto.ldpt.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class BuyTicketFragment_ViewBinding implements Unbinder {
  private BuyTicketFragment target;

  /**
   * Kept so that unbind can detach the click listeners attached here.
   */
  private View ctkpView;
  private View dzbxView;

  public BuyTicketFragment_ViewBinding(final BuyTicketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type.
    target.layout_ticket_banner = Utils.findRequiredViewAsType(source, R.id.layout_ticket_banner, "field 'layout_ticket_banner'", FrameLayout.class);
    target.tv_ctkp = Utils.findRequiredViewAsType(source, R.id.tv_ctkp, "field 'tv_ctkp'", TextView.class);
    target.tv_dzbx = Utils.findRequiredViewAsType(source, R.id.tv_dzbx, "field 'tv_dzbx'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_ctkp, "field 'll_ctkp' and method 'onclick'");
    target.ll_ctkp = Utils.castView(view, R.id.ll_ctkp, "field 'll_ctkp'", LinearLayout.class);
    ctkpView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing a click on to
    // onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dzbx, "field 'll_dzbx' and method 'onclick'");
    target.ll_dzbx = Utils.castView(view, R.id.ll_dzbx, "field 'll_dzbx'", LinearLayout.class);
    dzbxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BuyTicketFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_ticket_banner = null;
    target.tv_ctkp = null;
    target.tv_dzbx = null;
    target.ll_ctkp = null;
    target.ll_dzbx = null;
    target.ll_bg = null;
    target.vp = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    ctkpView.setOnClickListener(null);
    ctkpView = null;
    dzbxView.setOnClickListener(null);
    dzbxView = null;
  }
}
