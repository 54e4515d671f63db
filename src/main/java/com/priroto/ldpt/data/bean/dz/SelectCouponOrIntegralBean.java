/*
 * Request bean for a paged query of coupons or points, holding int paging plus queryType and
 * operateType Strings whose allowed values are not defined here.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectCouponOrIntegralBean extends BaseBean<SelectCouponOrIntegralBean> {

    /**
     * 当前页
     */
    private int currPage;

    /**
     * 每页条数
     */
    private int pageSize;

    /**
     * 查询类型
     */
    private String queryType;

    /**
     * 操作类型
     */
    private String operateType;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
