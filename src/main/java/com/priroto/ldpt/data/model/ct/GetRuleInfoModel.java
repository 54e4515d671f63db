/*
 * Holds one rule's code, text, name and remake as four independent text fields, each null until
 * its setter is called.
 */
package com.priroto.ldpt.data.model.ct;

import com.priroto.ldpt.data.base.BaseModel;

public class GetRuleInfoModel extends BaseModel<GetRuleInfoModel>{

    private String ruleCode;
    private String ruleText;

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleText() {
        return ruleText;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    /**
     * These fields are declared after their accessors, which Java permits and which does not
     * change behaviour.
     */
    private String ruleName;
    private String remake;

}
