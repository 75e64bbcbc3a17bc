/*
 * Stores an optional town code and name, usable as JSON and as an Android Parcelable.
 */
package com.velvevex.repository.model.entities.account.address

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddressTown(
    val code: String?,
    val name: String?
): Parcelable
