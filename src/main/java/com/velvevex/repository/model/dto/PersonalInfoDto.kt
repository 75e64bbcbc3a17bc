package com.velvevex.repository.model.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Holds a single store id, and can be both parcelled and adapted by Moshi.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PersonalInfoDto(
    val storeId: String
) : Parcelable
