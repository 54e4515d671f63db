/*
 * Fills the fragment's list and empty-state fields from the inflated layout and clears them again
 * in unbind.
 */
package com.priroto.ldpt.fragment.insurance;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

/**
 * Binds the insurance list and its empty-state view.
 */
public class InsuranceEnquiryFragment_ViewBinding implements Unbinder {
  private InsuranceEnquiryFragment target;

  public InsuranceEnquiryFragment_ViewBinding(InsuranceEnquiryFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or belongs to another view class, and puts the quoted
    // field name into that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.activity_ticket_view_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InsuranceEnquiryFragment target = this.target;
    // unbind is one-shot: target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_none = null;
  }
}
