package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for Huawei HMS location's fused client (HMS is not served here): the last location is
 * the one the system's LocationManager last knows (GPS, else the network provider), or null,
 * delivered later on the main thread as the real client does.
 */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("MissingPermission")
    public Task<Location> getLastLocation() {
        Task<Location> task = new Task<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location location = gps != null || manager == null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(location));
        return task;
    }
}
