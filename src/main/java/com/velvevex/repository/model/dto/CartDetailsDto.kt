/*
 * Cart identity and pickup options; only storeId is required, and omitted fields take these
 * defaults.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CartDetailsDto(
    public val storeId: String,
    public val cartId: String? = null,
    public val pickUpStore: String? = "",
    public val selectability: Boolean = true,
)
