/*
 * Request bean carrying only paging for the electronic ticket list: currPage and pageSize as ints,
 * with no state filter.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectElectronicTicketBean extends BaseBean<SelectElectronicTicketBean> {

    /**
     * 当前页
     */
    private int currPage;

    /**
     * 每页条数
     */
    private int pageSize;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
