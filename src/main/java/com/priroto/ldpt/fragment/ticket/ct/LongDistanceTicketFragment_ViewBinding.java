/*
 * Connects a LongDistanceTicketFragment to its inflated layout. The constructor finds fourteen
 * views by id, casts each one to the type of its fragment field and stores it there. It also gives
 * eight of those views a debouncing click listener that forwards every click to the fragment's
 * onclick method. The eight clickable views are also kept in viewSource through viewSource8 so
 * that unbind can later detach their listeners. unbind may run once after the constructor: it
 * clears the fragment fields and the listeners, then drops the target.
 */
package com.priroto.ldpt.fragment.ticket.ct;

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

public class LongDistanceTicketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private LongDistanceTicketFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners; viewSource through viewSource8
   * follow the binding order, from the start station text to img_zxbc.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  public LongDistanceTicketFragment_ViewBinding(final LongDistanceTicketFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class; the quoted string names the field in that error message.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mRlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlLeft'", RelativeLayout.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
    // A view that both fills a field and takes clicks is found once with findRequiredView and then
    // cast, so the same View instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_station, "field 'tv_start' and method 'onclick'");
    target.tv_start = Utils.castView(view, R.id.tv_start_station, "field 'tv_start'", TextView.class);
    viewSource = view;
    // DebouncingOnClickListener drops clicks that come in quick succession; every listener here
    // hands the clicked view to target.onclick, so that single method receives all eight views and
    // must distinguish them itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_station, "field 'tv_end' and method 'onclick'");
    target.tv_end = Utils.castView(view, R.id.tv_end_station, "field 'tv_end'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_group, "field 'img_group' and method 'onclick'");
    target.img_group = Utils.castView(view, R.id.img_group, "field 'img_group'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onclick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_nowday, ll_history_city and rl_search_history are bound without a listener, so they have
    // no viewSource entry and unbind only nulls their fields.
    target.tv_nowday = Utils.findRequiredViewAsType(source, R.id.tv_nowday, "field 'tv_nowday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onclick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_history_city = Utils.findRequiredViewAsType(source, R.id.ll_history_city, "field 'll_history_city'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tv_clear_history' and method 'onclick'");
    target.tv_clear_history = Utils.castView(view, R.id.tv_clear_history, "field 'tv_clear_history'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rl_search_history = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_fc, "field 'img_fc' and method 'onclick'");
    target.img_fc = Utils.castView(view, R.id.img_fc, "field 'img_fc'", ImageView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zxbc, "field 'img_zxbc' and method 'onclick'");
    target.img_zxbc = Utils.castView(view, R.id.img_zxbc, "field 'img_zxbc'", ImageView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field so the rest of the method can still reach
    // the fragment; a second call finds null and throws IllegalStateException.
    LongDistanceTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl = null;
    target.mRlLeft = null;
    target.mRlRight = null;
    target.tv_start = null;
    target.tv_end = null;
    target.img_group = null;
    target.tv_date = null;
    target.tv_nowday = null;
    target.btn_search = null;
    target.ll_history_city = null;
    target.tv_clear_history = null;
    target.rl_search_history = null;
    target.img_fc = null;
    target.img_zxbc = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment; the view reference is dropped right after.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
  }
}
