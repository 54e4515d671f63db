/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation, written for this
 * project; not the vendor's code. A location fix (an android.location.Location, so the map's
 * LocationSource listener takes it) plus an error code and the address parts the app reads.
 * See AMapLocationClient.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** 定位成功 */
    public static final int LOCATION_SUCCESS = 0;
    /** 没有定位结果（未设置位置） */
    public static final int ERROR_CODE_NO_FIX = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    // 本替身不做逆地理编码，地址各项为空串
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
