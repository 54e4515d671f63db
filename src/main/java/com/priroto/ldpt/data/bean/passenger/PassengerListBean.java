/*
 * Request parameter type with no fields of its own; it only extends BaseBean.
 */
package com.priroto.ldpt.data.bean.passenger;

import com.priroto.ldpt.data.base.BaseBean;

public class PassengerListBean extends BaseBean<PassengerListBean> {

}
