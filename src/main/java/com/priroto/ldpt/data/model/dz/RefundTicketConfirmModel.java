/*
 * Holds a refund's charge, rate and rule name as three independent strings with plain accessors,
 * on a BaseModel that takes this class as its type argument.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

/**
 * 退票事前提示
 */
public class RefundTicketConfirmModel extends BaseModel<RefundTicketConfirmModel> {
    /**
     * 退款手续费
     */
    private String refundCharges;

    /**
     * 退款率
     */
    private String refundRate;

    /**
     * 规则
     */
    private String ruleName;

    /**
     * refundCharges is not derived from refundRate; both are stored exactly as set and may be
     * null.
     */
    public String getRefundCharges() {
        return refundCharges;
    }

    public void setRefundCharges(String refundCharges) {
        this.refundCharges = refundCharges;
    }

    public String getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(String refundRate) {
        this.refundRate = refundRate;
    }

    /**
     * Returned unchanged; no lookup or formatting is applied to the rule text.
     */
    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
}
