/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption, written for
 * this project; not the vendor's code. Holds the settings the app gives the client.
 * See AMapLocationClient.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    /** 定位模式 */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    // 模式与地址开关只被记下：替身只有一种定位方式，也不做逆地理编码
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation = false;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
