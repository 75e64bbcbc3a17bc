/*
 * Holds a unit's optional type and text, and is Parcelable so it can be passed in Android bundles.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UnitInfoResponse(
    @Json(name = "type") val type: String?,
    @Json(name = "text") val text: String?,
): Parcelable
