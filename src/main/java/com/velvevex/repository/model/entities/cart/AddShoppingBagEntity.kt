/*
 * A class with no properties; its adapter maps it to an empty JSON object.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddShoppingBagEntity
