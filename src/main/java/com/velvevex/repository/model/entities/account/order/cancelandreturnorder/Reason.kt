/*
 * Parcelable reason holding a code and a name; @Json maps each property to the same-named JSON
 * key, and Moshi generates its adapter.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Reason(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String
) : Parcelable
