/*
 * Like CartDetailsDto, but cartId is required and pickUpStore defaults to null instead of an empty
 * string.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ClearCheckoutCartDto(
    public val storeId: String,
    public val cartId: String,
    public val selectability: Boolean = true,
    public val pickUpStore: String? = null,
)
