/*
 * Fills the seven TextView fields of an insurance list row holder from its inflated row view, and
 * clears them again on unbind. The adapter's holder constructor starts the lookup by calling
 * ButterKnife.bind, and onBindViewHolder then reads the fields on every bind.
 */
package com.priroto.ldpt.adapter.insurance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class InsuranceEnquiryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InsuranceEnquiryAdapter.MyViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it to TextView; a missing id or a view
   * of another class throws, naming the field in the message.
   */
  public InsuranceEnquiryAdapter$MyViewHolder_ViewBinding(InsuranceEnquiryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_insurance_number = Utils.findRequiredViewAsType(source, R.id.tv_insurance_number, "field 'tv_insurance_number'", TextView.class);
    target.tv_insurance_amount = Utils.findRequiredViewAsType(source, R.id.tv_insurance_amount, "field 'tv_insurance_amount'", TextView.class);
    target.tv_insurance_type = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type, "field 'tv_insurance_type'", TextView.class);
    target.tv_insurance_result = Utils.findRequiredViewAsType(source, R.id.tv_insurance_result, "field 'tv_insurance_result'", TextView.class);
    target.tv_insurance_status = Utils.findRequiredViewAsType(source, R.id.tv_insurance_status, "field 'tv_insurance_status'", TextView.class);
    target.tv_insurance_name = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'tv_insurance_name'", TextView.class);
    target.tv_insured_amount = Utils.findRequiredViewAsType(source, R.id.tv_insured_amount, "field 'tv_insured_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceEnquiryAdapter.MyViewHolder target = this.target;
    // Unbinding works once: target is nulled here, so a second call fails fast instead of clearing
    // a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_insurance_number = null;
    target.tv_insurance_amount = null;
    target.tv_insurance_type = null;
    target.tv_insurance_result = null;
    target.tv_insurance_status = null;
    target.tv_insurance_name = null;
    target.tv_insured_amount = null;
  }
}
