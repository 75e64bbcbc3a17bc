package com.velvevex.common.marketing.firebaseAnalytics.model

/**
 * How the items of a cart reach the buyer: none picked up at a store, all picked up, or a mix.
 */
enum class ItemStoreDeliveryType {
    NON_PICKUP,
    PICKUP,
    MIX
}
