/*
 * Describes one instalment plan with counts and amounts as strings plus price objects; isSelected
 * is mutable UI state with default false, included in equals and parceling.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Installment(
    val count: String?,
    val monthly: String?,
    val total: String?,
    val monthlyPrice: PriceEntity?,
    val totalPrice: PriceEntity?,
    var isSelected: Boolean = false
) : Parcelable
