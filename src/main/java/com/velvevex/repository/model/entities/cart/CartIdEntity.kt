/*
 * Holds a cart ID that can be carried as JSON and passed in Android Parcels.
 */
package com.velvevex.repository.model.entities.cart

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CartIdEntity(
    val cartId: String,
) : Parcelable
