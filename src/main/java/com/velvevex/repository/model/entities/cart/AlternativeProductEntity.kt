/*
 * Declares a Moshi-annotated cart entity with no properties or body.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AlternativeProductEntity
