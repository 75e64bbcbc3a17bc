/*
 * Parcelable product-detail entry with img and ttl strings; above and below are @Transient, so the
 * JSON adapter ignores them.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Attribute(
    val img: String?,
    val ttl: String?,
    @Transient
    var above: String? = null,
    @Transient
    var below: String? = null
): Parcelable
