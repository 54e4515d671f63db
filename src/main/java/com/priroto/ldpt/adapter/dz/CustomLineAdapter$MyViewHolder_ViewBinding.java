/*
 * Binds the five views of a custom-line row (subtitle, image, line name, start station and price)
 * into a CustomLineAdapter.MyViewHolder, and unbinds them later. The constructor must run before
 * the holder's fields are read. unbind nulls those fields and may be called only once.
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

public class CustomLineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomLineAdapter.MyViewHolder target;

  @UiThread
  public CustomLineAdapter$MyViewHolder_ViewBinding(CustomLineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field schedule_name is filled from the id tv_schedule_name. Because the two names
    // differ, renaming either one means changing this line, the holder's @BindView and the layout
    // together.
    target.schedule_name = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'schedule_name'", TextView.class);
    // Each lookup throws if the id is absent from source or the view is not of the given class.
    target.customline_img = Utils.findRequiredViewAsType(source, R.id.customline_img, "field 'customline_img'", ImageView.class);
    target.customline_station = Utils.findRequiredViewAsType(source, R.id.customline_station, "field 'customline_station'", TextView.class);
    target.custom_startstation = Utils.findRequiredViewAsType(source, R.id.custom_startstation, "field 'custom_startstation'", TextView.class);
    target.customline_amount = Utils.findRequiredViewAsType(source, R.id.customline_amount, "field 'customline_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLineAdapter.MyViewHolder target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedule_name = null;
    target.customline_img = null;
    target.customline_station = null;
    target.custom_startstation = null;
    target.customline_amount = null;
  }
}
