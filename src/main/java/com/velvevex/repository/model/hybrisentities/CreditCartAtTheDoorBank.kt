package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonClass

/**
 * A bank offered for card payment at the door. code and name are read as given; a missing
 * isSelected is false and a missing img is null.
 */
@JsonClass(generateAdapter = true)
data class CreditCartAtTheDoorBank(
    val isSelected: Boolean = false,
    val code: String?,
    val name: String?,
    val img: Int? = null
)
