/*
 * Holds a version-check result as five strings, each with a plain getter and setter: whether this
 * is the latest version, a download address, an update type, a version number and a remark.
 */
package com.priroto.ldpt.data.model.user;

import com.priroto.ldpt.data.base.BaseModel;

public class VersionSearchModel extends BaseModel<VersionSearchModel> {
    /**
     * Kept as a String, not a boolean, so callers must compare its text; its accessors are named
     * getIsRecentVersion and setIsRecentVersion.
     */
    private String isRecentVersion;

    private String downLoadAddress;
    private String updateType;
    private String versionNo;
    private String remark;

    public String getIsRecentVersion() {
        return isRecentVersion;
    }

    public void setIsRecentVersion(String isRecentVersion) {
        this.isRecentVersion = isRecentVersion;
    }

    public String getDownLoadAddress() {
        return downLoadAddress;
    }

    public void setDownLoadAddress(String downLoadAddress) {
        this.downLoadAddress = downLoadAddress;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
