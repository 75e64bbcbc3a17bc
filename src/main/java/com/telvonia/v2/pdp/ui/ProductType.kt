/*
 * Two values tell whether a product is the main product or a recommended one.
 */
package com.telvonia.v2.pdp.ui

enum class ProductType {
    MAIN_PRODUCT,
    RECOMMENDED_PRODUCT
}
