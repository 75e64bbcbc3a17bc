/*
 * Names three kinds of variant; the constants carry no data or behavior of their own.
 */
package com.telvonia.v2.pdp.ui.variants.domain.model

enum class VariantType {
    SINGLE_VARIANT,
    PRODUCT_VARIANT,
    SIZE_VARIANT
}
