/*
 * Holds one item's id, name, category, variant, brand and price as immutable values.
 */
package com.velvevex.repository.model.entities.firebaseAnalytics

data class FirebaseItemEntity(
    val itemId: String,
    val itemName: String,
    val itemCategory: String,
    val itemVariant: String,
    val itemBrand: String,
    val itemPrice: Double,
)
