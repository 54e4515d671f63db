/*
 * Binds the five views of a query-result row (subtitle, image, line name, start station and price)
 * into a CustomLineQueryAdapter.MyViewHolder, and unbinds them later. The constructor fills the
 * fields before the adapter uses them. unbind nulls them and throws if the binding was already
 * cleared.
 */
package com.priroto.ldpt.adapter.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CustomLineQueryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomLineQueryAdapter.MyViewHolder target;

  @UiThread
  public CustomLineQueryAdapter$MyViewHolder_ViewBinding(CustomLineQueryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field schedule_name comes from the id tv_schedule_name. If the layout lacks that id or
    // its view is not a TextView, this lookup throws and names the field in the message.
    target.schedule_name = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'schedule_name'", TextView.class);
    target.line_query_img = Utils.findRequiredViewAsType(source, R.id.line_query_img, "field 'line_query_img'", ImageView.class);
    target.line_query_station = Utils.findRequiredViewAsType(source, R.id.line_query_station, "field 'line_query_station'", TextView.class);
    target.line_query_startstation = Utils.findRequiredViewAsType(source, R.id.line_query_startstation, "field 'line_query_startstation'", TextView.class);
    target.line_query_amount = Utils.findRequiredViewAsType(source, R.id.line_query_amount, "field 'line_query_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLineQueryAdapter.MyViewHolder target = this.target;
    // The target is read, checked and set to null before the fields are cleared, so a repeated
    // call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedule_name = null;
    target.line_query_img = null;
    target.line_query_station = null;
    target.line_query_startstation = null;
    target.line_query_amount = null;
  }
}
