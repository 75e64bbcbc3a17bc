/*
 * Gives each quantity change a signed step: 1, -1 or 0.
 */
package com.velvevex.repository.model.enums

enum class CartProductQuantityUpdateType(val type: Int) {
    NONE(0),
    INCREASE(1),
    DECREASE(-1)
}
