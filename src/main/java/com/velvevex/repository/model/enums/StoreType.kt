/*
 * Store kinds keyed by an integer code; fromInt gives STORE for 1, MARKET for 2 and null for any
 * other number.
 */
package com.velvevex.repository.model.enums

enum class StoreType(val type: Int) {
    STORE(1),
    MARKET(2);
    fun isMarket(): Boolean { return this == MARKET }

    fun isStore(): Boolean { return this == STORE }

    companion object {
        private val map = StoreType.values().associateBy(StoreType::type)
        fun fromInt(type: Int) = map[type]
    }
}
