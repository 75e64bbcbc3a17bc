/*
 * Declares PromoCodeEntity, a class with no properties, for Moshi.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoCodeEntity
