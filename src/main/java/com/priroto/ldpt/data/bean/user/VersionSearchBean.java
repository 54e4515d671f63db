/*
 * Carries the app version number, as a String such as 1.2, used in a version search.
 */
package com.priroto.ldpt.data.bean.user;

import com.priroto.ldpt.data.base.BaseBean;

public class VersionSearchBean extends BaseBean<VersionSearchBean> {

      /**
       *versionNo : 版本号，如1.2
       */

      private String versionNo;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

}
