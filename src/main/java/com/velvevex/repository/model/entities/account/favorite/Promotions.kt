package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.JsonClass

/**
 * Model for a promotion with its id and name.
 */
@JsonClass(generateAdapter = true)
data class Promotions(
	val id: String? = null,
	val name: String? = null,
)
