/*
 * Request bean for the pay channel list, carrying the queryType given to
 * PayContract.selectPayChannel.
 */
package com.priroto.ldpt.data.bean.dz;

import com.priroto.ldpt.data.base.BaseBean;

public class SelectPayChannelBean extends BaseBean<SelectPayChannelBean> {

    /**
     * 查询类型
     */
    private String queryType;

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
