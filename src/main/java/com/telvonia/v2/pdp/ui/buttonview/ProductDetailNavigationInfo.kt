/*
 * Enumerates three navigation kinds, NONE, VIDEO and PICKUP_FROM_STORE, and carries no other data.
 */
package com.telvonia.v2.pdp.ui.buttonview

enum class ProductDetailNavigationInfo {
    NONE,
    VIDEO,
    PICKUP_FROM_STORE
}
