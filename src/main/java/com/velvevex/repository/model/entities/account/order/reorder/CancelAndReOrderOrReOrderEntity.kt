/*
 * Holds a message and an optional product list that defaults to null.
 */
package com.velvevex.repository.model.entities.account.order.reorder

data class CancelAndReOrderOrReOrderEntity(
    val message: String,
    val productList: List<CancelAndReOrderOrReOrderProduct>? = null
)
