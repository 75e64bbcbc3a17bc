package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemList(
    @Json(name = "defAtt")
    val definingAttributes: DefiningAttributes?,
    @Json(name = "iId")
    val itemId: String?,
    var selected: Boolean?
) : Parcelable
