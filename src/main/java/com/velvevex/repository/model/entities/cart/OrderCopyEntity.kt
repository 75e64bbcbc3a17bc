/*
 * Declares a Moshi-annotated order copy entity with no properties or body.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderCopyEntity
