/*
 * Assigns CTElectronicTicketDetailFragment's pager, counter text and arrow images from a source
 * view, and attaches debounced click handlers to both arrows. The two arrow views are also kept
 * here so unbind can remove their listeners after the fragment fields are nulled. A null target
 * marks the binding as spent.
 */
package com.priroto.ldpt.fragment.electronic.ct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Binds the ticket pager, the page counter and both arrows, whose clicks go to onClick.
 */
public class CTElectronicTicketDetailFragment_ViewBinding implements Unbinder {
  private CTElectronicTicketDetailFragment target;

  private View imgLeftView;
  private View imgRightView;

  public CTElectronicTicketDetailFragment_ViewBinding(final CTElectronicTicketDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or holds another view type, so binding
    // fails at once rather than leaving null fields.
    target.vp = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_detail_vp, "field 'vp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    imgLeftView = view;
    // Both arrows call the same onClick with the tapped view; the debouncer ignores rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pagesize = Utils.findRequiredViewAsType(source, R.id.tv_pagesize, "field 'tv_pagesize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CTElectronicTicketDetailFragment target = this.target;
    // A second unbind throws because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.img_left = null;
    target.tv_pagesize = null;
    target.img_right = null;

    // Detach through the stored views; the listeners hold the fragment, so leaving them would keep
    // it reachable from the views.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
