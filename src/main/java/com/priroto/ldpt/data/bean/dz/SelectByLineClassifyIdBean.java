/*
 * Request bean that lists lines by classification id, with currPage and pageSize as ints for
 * paging; the setters store values without range checks.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectByLineClassifyIdBean extends BaseBean<SelectByLineClassifyIdBean> {

    /**
     * 线路分类ID
     */
    private String lineClassifyId;

    /**
     * 当前页
     */
    private int currPage;

    /**
     * 每页条数
     */
    private int pageSize;

    public void setLineClassifyId(String lineClassifyId) {
        this.lineClassifyId = lineClassifyId;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
