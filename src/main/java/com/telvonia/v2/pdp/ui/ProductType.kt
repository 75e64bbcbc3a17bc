package com.telvonia.v2.pdp.ui

/**
 * Separates the main product from products shown as recommendations.
 */
internal enum class ProductType {
    MAIN_PRODUCT,
    RECOMMENDED_PRODUCT
}
