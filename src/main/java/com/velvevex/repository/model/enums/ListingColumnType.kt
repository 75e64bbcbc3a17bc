/*
 * Listing layouts, each storing its column count, one or two.
 */
package com.velvevex.repository.model.enums

enum class ListingColumnType(val columnCount: Int) {
    ONE(1),
    TWO(2),
}
