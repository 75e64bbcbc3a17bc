/*
 * Parcelable holder for a category name, read from the JSON key "name".
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemCategory(
    @Json(name = "name")
    val name: String?
) : Parcelable
