/*
 * Two row kinds, each carrying an integer code, 1 or 2.
 */
package com.velvevex.repository.model.enums

enum class AddressAdapterViewType(val type: Int) {
    PRIMARY(1),
    DEFAULT(2)
}
