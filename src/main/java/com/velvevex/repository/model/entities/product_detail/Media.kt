/*
 * Parcelable media entry with an image, a required integer type, video and icon URLs, and a
 * selection flag that defaults to false.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Media(
    val fullImage: String?,
    val type: Int,
    val videoUrl: String?,
    val iconUrl: String?,
    var isSelected: Boolean = false
): Parcelable
