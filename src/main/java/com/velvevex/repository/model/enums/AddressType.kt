/*
 * Pairs each address kind with a code string; the combined kind uses "SB".
 */
package com.velvevex.repository.model.enums

enum class AddressType(val type: String) {
    DELIVERY("S"),
    INVOICE("B"),
    DELIVERYANDINVOICE("SB"),
}
