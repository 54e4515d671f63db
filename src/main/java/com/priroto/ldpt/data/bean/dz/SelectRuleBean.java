/*
 * Holds a scheduling id and a rule type as two strings with plain accessors and no validation.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectRuleBean extends BaseBean<SelectRuleBean> {
    private String schedulingId;
    /**
     * An opaque string; the class defines no allowed rule types.
     */
    private String ruleType;

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }
}
