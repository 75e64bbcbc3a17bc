/*
 * Wraps one nullable order entry; Consignment holds a list of these.
 */
package com.velvevex.repository.model.hybrisentities.threeD

@kotlinx.parcelize.Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class Entry(
    @com.squareup.moshi.Json(name = "orderEntry")
    val orderEntry: OrderEntry?
) : android.os.Parcelable
