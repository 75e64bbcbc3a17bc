package com.huawei.hms.location;

/** Stand-in for Huawei HMS location's request settings (HMS is not served here); nothing reads it. */
public class LocationRequest {
}
