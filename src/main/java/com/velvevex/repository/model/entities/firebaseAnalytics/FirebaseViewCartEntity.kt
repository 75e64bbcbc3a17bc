/*
 * Pairs an item with a Double quantity and a nullable list of ItemCategory values.
 */
package com.velvevex.repository.model.entities.firebaseAnalytics

import com.velvevex.repository.model.entities.product_detail.ItemCategory

data class FirebaseViewCartEntity(
    val quantity: Double,
    val firebaseItemEntity: FirebaseItemEntity,
    val categories: List<ItemCategory>?
)
