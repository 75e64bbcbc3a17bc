package com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model

import productinfo.ProductInfoTab

/**
 * Each constant carries its label, the product info list tab it opens, and the adapter maps
 * constants to icon and title.
 */
enum class ProductInfoShortcutItemType(val label: ProductInfoTab) {
    PRODUCT_DESCRIPTION(ProductInfoTab.productAllInfo),
    RETURN_CONDITIONS(ProductInfoTab.deliveryReturnConditions),
    INSTALLMENT(ProductInfoTab.installmentOptions)
}
