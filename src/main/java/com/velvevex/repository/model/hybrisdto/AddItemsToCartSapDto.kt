package com.velvevex.repository.model.hybrisdto

import i.l.a.k

/**
 * All five fields are non-null; qty is a String, not a number.
 */
@k(generateAdapter = true)
data class AddItemsToCartSapDto (
    val code: String,
    val qty: String,
    val storeId: String,
    val cartId: String,
    val uom:String
)
