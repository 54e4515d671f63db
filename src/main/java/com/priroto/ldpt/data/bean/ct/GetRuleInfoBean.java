/*
 * Request bean whose only business field is the queryType code that chooses which notice text is
 * requested.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class GetRuleInfoBean extends BaseBean<GetRuleInfoBean> {

    /**
     * 查询类型(0002 购票须知, 0003 退票须知)
     */
    private String queryType;

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
