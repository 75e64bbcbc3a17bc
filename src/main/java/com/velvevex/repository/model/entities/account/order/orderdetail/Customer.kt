/*
 * Customer contact data for an order: three nullable strings mapped to same-named JSON keys,
 * parcelable for Android and serialized by CustomerJsonAdapter.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Customer(
    @Json(name = "email")          val email:     String?,
    @Json(name = "fullName")       val fullName:  String?,
    @Json(name = "phone")          val phone:     String?,
) : Parcelable
