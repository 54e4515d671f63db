/*
 * Holds a list of payment channels, each a nested PayWays instance with a name, rule title, rule
 * state, rule detail text and URL. Every field is a String set and read directly and null until
 * set, and payList is returned as the same list object that was stored.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

public class SelectPayChannelModel extends BaseModel<SelectPayChannelModel> {

    public List<PayWays> getPayList() {
        return payList;
    }

    public void setPayList(List<PayWays> payList) {
        this.payList = payList;
    }

    private List<PayWays> payList;

    /**
     * Static nested item type, so entries can exist without a SelectPayChannelModel; its fields
     * are declared apart from their accessors, but each getter and setter pairs with the field of
     * the same name.
     */
    public static class PayWays {

        public String getPayChannelName() {
            return payChannelName;
        }

        public void setPayChannelName(String payChannelName) {
            this.payChannelName = payChannelName;
        }

        public String getPayRuleContentDetail() {
            return payRuleContentDetail;
        }

        public void setPayRuleContentDetail(String payRuleContentDetail) {
            this.payRuleContentDetail = payRuleContentDetail;
        }

        private String payChannelName;

        public String getPayRuleTitle() {
            return payRuleTitle;
        }

        public void setPayRuleTitle(String payRuleTitle) {
            this.payRuleTitle = payRuleTitle;
        }

        public String getPayRuleState() {
            return payRuleState;
        }

        public void setPayRuleState(String payRuleState) {
            this.payRuleState = payRuleState;
        }

        private String payRuleTitle;
        private String payRuleState;
        private String payRuleContentDetail;
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
