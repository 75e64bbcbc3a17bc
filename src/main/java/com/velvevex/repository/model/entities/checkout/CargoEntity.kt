/*
 * Wraps a nullable list of Cargo records so the list can be parcelled and serialized to JSON as
 * one object.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CargoEntity(
    val cargoList: List<Cargo>?
) : Parcelable
