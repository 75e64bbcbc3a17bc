/*
 * Holds four string keys, each constant mapping to one such as "marketId".
 */
package com.velvevex.repository.model.enums

enum class OneSignalKeys(val key: String) {
    USING_VERSION("using_version"),
    MARKET_ID("marketId"),
    IS_SUBSCRIPTION_STORE("isSubscriptionStore"),
    IS_SUBSCRIPTION_MARKET("isSubscriptionMarket")
}
