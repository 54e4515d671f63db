/*
 * Request bean for the electronic ticket list, holding a state filter and int paging, in the same
 * order as DZOrderContract.electronTicketQuery takes them.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class ElectronicTicketQueryBean extends BaseBean<ElectronicTicketQueryBean> {

    /**
     * 电子票状态(1 待出行, 0 历史)
     */
    private String electronState;

    /**
     * 当前页
     */
    private int currPage;

    /**
     * 每页条数
     */
    private int pageSize;

    public void setElectronState(String electronState) {
        this.electronState = electronState;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
