/*
 * Holds optional promo text, image and image format, each defaulting to null.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoListItem(

	val promoTxt: String? = null,

	val promoImage: String? = null,

	val promoImageFormat: String? = null
)
