/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener, written for this
 * project; not the vendor's code. See AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    /** 每次定位结束（成功或失败）时回调；getErrorCode() == 0 表示成功。 */
    void onLocationChanged(AMapLocation location);
}
