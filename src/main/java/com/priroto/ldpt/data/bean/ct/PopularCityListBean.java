/*
 * Declares no fields or methods, so everything it has comes from BaseBean typed to itself.
 */
package com.priroto.ldpt.data.bean.ct;

import com.priroto.ldpt.data.base.BaseBean;

public class PopularCityListBean extends BaseBean<PopularCityListBean> {
}
