/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient, written for this
 * project; not the vendor's code. It plays the device's position: it never contacts any host.
 * startLocation() reports, on the main thread, the fix given by the system properties
 * "ldpt.location.lat" and "ldpt.location.lng" (decimal degrees, read at each report), or, when
 * they are not both set, a failed location (error code AMapLocation.ERROR_CODE_NO_FIX).
 * With setOnceLocation(true) it reports once; otherwise every 2 s until stopLocation().
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String PROP_LAT = "ldpt.location.lat";
    public static final String PROP_LNG = "ldpt.location.lng";

    /** 连续定位的间隔（毫秒） */
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty(PROP_LAT);
        String lng = System.getProperty(PROP_LNG);
        if (lat == null || lng == null || lat.trim().isEmpty() || lng.trim().isEmpty()) {
            location.setErrorCode(AMapLocation.ERROR_CODE_NO_FIX);
            location.setErrorInfo("no position set (" + PROP_LAT + "/" + PROP_LNG + ")");
            return location;
        }
        location.setLatitude(Double.parseDouble(lat.trim()));
        location.setLongitude(Double.parseDouble(lng.trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
