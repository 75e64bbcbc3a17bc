/*
 * Pairs two load results, one wrapping cart details and one wrapping cart validation, for
 * conversion to and from JSON through Moshi.
 */
package com.velvevex.repository.model.entities

import result.ApiResult as LoadResult
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartDetailAndValidateCartEntity(
    val cartEntity: LoadResult<CartDetailsEntity>,
    val validateCart: LoadResult<ValidateCartEntity>
)
