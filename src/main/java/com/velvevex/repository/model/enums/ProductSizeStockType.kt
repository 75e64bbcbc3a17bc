/*
 * Two stock states for a product size: in stock and out of stock.
 */
package com.velvevex.repository.model.enums

enum class ProductSizeStockType(type: Int) {
    SIZEINSTOCK(0),
    SIZEOUTOFSTOCK(1)
}
