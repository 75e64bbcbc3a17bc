package com.velvevex.repository.v2.addressoperations.data.source.remote.model.request

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any subset may be omitted.
 */
@JsonClass(generateAdapter = true)
data class LocationAddressRequest(
    val cityName: String? = null,
    val townName: String? = null,
    val districtName1: String? = null,
    val districtName2: String? = null,
    val storeId: String? = null,
)
