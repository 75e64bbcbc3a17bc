/*
 * Holds an optional code and name pair, readable and writable as JSON and sendable as a
 * Parcelable.
 */
package com.velvevex.repository.model.entities.account.address

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddressCity(
    val code: String?,
    val name: String?,
): Parcelable
