/*
 * Two constants whose Int codes, 0 and 1, equal their ordinals.
 */
package com.velvevex.repository.model.enums

enum class JalnoFenType(val type: Int) {
    TOADDRESS(0),
    PICKUP(1)
}
