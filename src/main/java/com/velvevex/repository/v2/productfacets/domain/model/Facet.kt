/*
 * Required facet name and value, both non-null and parcelable so they can pass between Android
 * components.
 */
package com.velvevex.repository.v2.productfacets.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Facet(
    val name: String,
    val value: String,
) : Parcelable
