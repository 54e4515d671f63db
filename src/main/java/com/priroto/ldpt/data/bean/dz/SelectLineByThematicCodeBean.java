/*
 * Request bean that lists lines under a theme code, with int currPage and pageSize for paging; the
 * setters store values unchecked.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectLineByThematicCodeBean extends BaseBean<SelectLineByThematicCodeBean> {

    /**
     * 专题编码
     */
    private String thematicCode;

    /**
     * 当前页
     */
    private int currPage;

    /**
     * 每页条数
     */
    private int pageSize;

    public void setThematicCode(String thematicCode) {
        this.thematicCode = thematicCode;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
