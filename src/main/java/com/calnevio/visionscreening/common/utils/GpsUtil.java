package com.calnevio.visionscreening.common.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * Whether location services are on (GPS or network), which BLE scanning needs.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
