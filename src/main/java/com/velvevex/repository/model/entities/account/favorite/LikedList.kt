/*
 * Describes a named favorite list with an optional count, id and product id entries. @Parcelize
 * supplies its Parcel code, and describeContents reports no special objects.
 */
package com.velvevex.repository.model.entities.account.favorite

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Model for favorite list.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LikedList(
    @Json(name = "count")val count: Int? = null,
    @Json(name = "favoriteListProductIds")val favoriteListProductIds: List<FavoriteProductIds>? = null,
    @Json(name = "id")val id: String? = null,
    @Json(name = "name")val name: String? = null) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
}
