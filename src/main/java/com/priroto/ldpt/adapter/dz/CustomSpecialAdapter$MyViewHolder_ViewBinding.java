/*
 * Binds the five views of a special-line row (subtitle, image, line name, start station and price)
 * into a CustomSpecialAdapter.MyViewHolder, and unbinds them later. The constructor fills the
 * fields by id lookup. unbind nulls them and works only once per binding.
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

public class CustomSpecialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomSpecialAdapter.MyViewHolder target;

  @UiThread
  public CustomSpecialAdapter$MyViewHolder_ViewBinding(CustomSpecialAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // schedule_name is filled from the id tv_schedule_name. Any id that is missing from source, or
    // any view of the wrong class, makes the matching line throw.
    target.schedule_name = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'schedule_name'", TextView.class);
    target.line_img = Utils.findRequiredViewAsType(source, R.id.line_img, "field 'line_img'", ImageView.class);
    target.line_special_station = Utils.findRequiredViewAsType(source, R.id.line_special_station, "field 'line_special_station'", TextView.class);
    target.line_special_startstation = Utils.findRequiredViewAsType(source, R.id.line_special_startstation, "field 'line_special_startstation'", TextView.class);
    target.line_special_amount = Utils.findRequiredViewAsType(source, R.id.line_special_amount, "field 'line_special_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSpecialAdapter.MyViewHolder target = this.target;
    // A repeated unbind finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedule_name = null;
    target.line_img = null;
    target.line_special_station = null;
    target.line_special_startstation = null;
    target.line_special_amount = null;
  }
}
