/*
 * Holds a billing address as six required, non-null strings that can be converted to JSON and
 * passed between Android components as a Parcelable.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BillingAddress(
    val address: String,
    val city: String,
    val district: String,
    val id: String,
    val title: String,
    val town: String
) : Parcelable
