/*
 * Groups optional city, town and district parts with a store response. The store response is read
 * and written in JSON under the key "plusStore" and defaults to null.
 */
package com.velvevex.repository.model.entities.account.address

import android.os.Parcelable
import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)

data class AddressLocation(
    val city: AddressCity?,
    val town: AddressTown?,
    val district: AddressDistrict?,
    @Json(name = "plusStore")
    val plusStoreResponse: PlusStoreResponse? = null
):Parcelable
