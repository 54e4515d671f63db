/*
 * Assigns the fragment's four view fields from the inflated layout by id and clears them again on
 * unbind. The constructor has to run on the inflated view before the fragment uses those fields.
 * unbind may succeed only once per binding.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class CustomSpecialFragment_ViewBinding implements Unbinder {
  private CustomSpecialFragment target;

  @UiThread
  public CustomSpecialFragment_ViewBinding(CustomSpecialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name identifies the field in that error.
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.dz_custom_special_view_none, "field 'll_none'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.special_img = Utils.findRequiredViewAsType(source, R.id.special_img, "field 'special_img'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dz_customline_special_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSpecialFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first makes this binding unusable before the fields are
    // cleared.
    this.target = null;

    target.ll_none = null;
    target.nestedScrollView = null;
    target.special_img = null;
    target.mRecyclerView = null;
  }
}
