/*
 * Holds one location parsed from JSON, with every property optional and null by default. City,
 * town and district are the same type, so a location can carry its parent locations, and
 * @Parcelize lets it be written to a Parcel.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote.model.response

import android.os.Parcelable
import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationInfoResponse(
    val code: String? = null,
    val name: String? = null,
    val city: LocationInfoResponse? = null,
    val town: LocationInfoResponse? = null,
    val district: LocationInfoResponse? = null,
    val expressDelivery: Boolean? = null,
    val type: String? = null,
    val store: String? = null,
    @Json(name = "plusStore") val plusStoreResponse: PlusStoreResponse? = null,
) : Parcelable
