/*
 * Carries only the ID of the saved passenger to remove; it is set-only, with no getter.
 */
package com.priroto.ldpt.data.bean.passenger;

import com.priroto.ldpt.data.base.BaseBean;

public class DeletePassengerBean extends BaseBean<DeletePassengerBean> {

    /**
     * 乘客ID
     */
    private String passengerId;

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }
}
