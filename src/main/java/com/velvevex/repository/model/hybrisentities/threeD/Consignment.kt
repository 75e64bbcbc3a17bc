/*
 * Describes one consignment as read from JSON. All seven properties are nullable, so a missing key
 * simply leaves its property null.
 */
package com.velvevex.repository.model.hybrisentities.threeD

/**
 * Moshi finds the adapter for this class as ConsignmentJsonAdapter, named after it, built from a
 * Moshi instance.
 */
@kotlinx.parcelize.Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class Consignment(
    @com.squareup.moshi.Json(name = "billAvailable")
    val billAvailable: Boolean?,
    @com.squareup.moshi.Json(name = "cancellable")
    val cancellable: Boolean?,
    @com.squareup.moshi.Json(name = "code")
    val code: String?,
    @com.squareup.moshi.Json(name = "entries")
    val entries: List<Entry>?,
    @com.squareup.moshi.Json(name = "replaceable")
    val replaceable: Boolean?,
    @com.squareup.moshi.Json(name = "returnable")
    val returnable: Boolean?,
    @com.squareup.moshi.Json(name = "trackingAvailable")
    val trackingAvailable: Boolean?
) : android.os.Parcelable
