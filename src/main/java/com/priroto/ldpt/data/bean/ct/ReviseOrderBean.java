/*
 * Holds three strings for a ticket change: the order being changed, the channel's own order code
 * for it, and the identifier of the schedule to switch to. Each has plain accessors.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class ReviseOrderBean extends BaseBean<ReviseOrderBean> {

    /**
     * 原订单号
     */
    private String originalOrderCode;

    /**
     * 渠道方订单号
     */
    private String channelOrderCode;


    /**
     * 				改签车次标识
     */
    private String scheduleDetailId;

    public String getOriginalOrderCode() {
        return originalOrderCode;
    }

    public void setOriginalOrderCode(String originalOrderCode) {
        this.originalOrderCode = originalOrderCode;
    }

    public String getChannelOrderCode() {
        return channelOrderCode;
    }

    public void setChannelOrderCode(String channelOrderCode) {
        this.channelOrderCode = channelOrderCode;
    }

    /**
     * Refers to the new schedule only. The original trip is reachable only through
     * originalOrderCode.
     */
    public String getScheduleDetailId() {
        return scheduleDetailId;
    }

    public void setScheduleDetailId(String scheduleDetailId) {
        this.scheduleDetailId = scheduleDetailId;
    }
}
