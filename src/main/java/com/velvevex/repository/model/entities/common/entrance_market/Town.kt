package com.velvevex.repository.model.entities.common.entrance_market

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data class representing a town with its code, list of districts, and name.
 * @property code The code for the town.
 * @property districtList The list of districts within the town.
 * @property name The name of the town.
 */
@Parcelize
data class Town(
    val code: String,
    val districtList: List<District>,
    val name: String
) : Parcelable
