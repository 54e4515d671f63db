/*
 * Holds a single query-type string for looking up insurance suppliers; it can be set but not read
 * back through this class.
 */
package com.priroto.ldpt.data.bean.insurance;

import com.priroto.ldpt.data.base.BaseBean;

public class InsuranceSupplierBean extends BaseBean<InsuranceSupplierBean> {

    /**
     * 查询类型
     */
    private String queryType;

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
