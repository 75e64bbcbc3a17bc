/*
 * Four constants, given the integers 0 to 3 in declaration order.
 */
package com.velvevex.repository.model.enums

enum class ProductDetailStoreType(type:Int) {
    ONLYCOLOR(0),
    ONLYSIZE(1),
    COLORSIZE(2),
    NOITEM(3)
}
