/*
 * Empty class whose JSON form is an object with no fields.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddItemToShoppingCartResponse
