/*
 * A name/value string pair, mapped to JSON by Moshi and Parcelable for Bundles.
 */
package com.velvevex.repository.domain.widgets.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Facets(val name: String, val value: String) : Parcelable
