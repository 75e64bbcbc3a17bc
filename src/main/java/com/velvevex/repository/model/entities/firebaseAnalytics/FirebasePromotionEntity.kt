/*
 * Holds a promotion id; every other field defaults to an empty string when omitted.
 */
package com.velvevex.repository.model.entities.firebaseAnalytics

data class FirebasePromotionEntity(
    val promotionId: String,
    val promotionName: String = "",
    val creativeName: String = "",
    val creativeSlot: String = "",
    val locationId: String = ""
)
