/*
 * Carries two lists of rule texts, one for refunds and one for buying; each is a List of String
 * that stays null until set.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class SelectRuleModel extends BaseModel<SelectRuleModel> {

    /**
     * Returns the stored list, not a copy, so edits by a caller change this model.
     */
    public List<String> getRefundTicketRuleArray() {
        return refundTicketRuleArray;
    }

    public void setRefundTicketRuleArray(List<String> refundTicketRuleArray) {
        this.refundTicketRuleArray = refundTicketRuleArray;
    }

    private List<String> refundTicketRuleArray;

    public List<String> getBuyTicketRuleArray() {
        return buyTicketRuleArray;
    }

    public void setBuyTicketRuleArray(List<String> buyTicketRuleArray) {
        this.buyTicketRuleArray = buyTicketRuleArray;
    }

    private List<String> buyTicketRuleArray;
}
