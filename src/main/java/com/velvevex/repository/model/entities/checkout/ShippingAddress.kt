/*
 * Holds one saved shipping address as six required strings; it can be passed as a Parcelable and
 * read from JSON.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShippingAddress(
    val address: String,
    val city: String,
    val district: String,
    val id: String,
    val title: String,
    val town: String
): Parcelable
