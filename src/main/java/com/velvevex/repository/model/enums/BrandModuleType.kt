/*
 * Gives each brand module kind an Int id, 1 through 6, in declaration order.
 */
package com.velvevex.repository.model.enums

enum class BrandModuleType(val type: Int) {
    DESCRIPTION(1),
    SEARCH(2),
    ALPHABET(3),
    BRAND(4),
    BANNER(5),
    TOP_BANNER(6)
}
