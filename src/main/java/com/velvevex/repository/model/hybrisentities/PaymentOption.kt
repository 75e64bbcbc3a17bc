/*
 * Describes one payment option with bank and card details; Moshi reads it from JSON, it can be
 * parceled, and isSelected is mutable, defaulting to false.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PaymentOption(

	val code: String?,

	val iban: String?,

	val bankName: String?,

	val bankCode: String?,

	val cardFamily: String?,

	val only3d: Boolean?,

	val optionTextDetails: OptionTextDetail?,

	var isSelected: Boolean = false
): Parcelable
