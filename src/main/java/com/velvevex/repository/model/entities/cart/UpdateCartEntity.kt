/*
 * An entity with no properties that maps to an empty JSON object.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateCartEntity
