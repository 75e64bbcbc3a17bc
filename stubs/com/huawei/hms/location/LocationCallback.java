package com.huawei.hms.location;

/** Stand-in for Huawei HMS location's update callback (HMS is not served here); no updates arrive. */
public abstract class LocationCallback {
}
