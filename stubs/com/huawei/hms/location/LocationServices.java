package com.huawei.hms.location;

import android.content.Context;

/**
 * Stand-in for Huawei HMS location's entry point (HMS is not served here): it hands out the
 * plain fused location client below.
 */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
