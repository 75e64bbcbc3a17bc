package com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model

import label.ShortcutLabel

/**
 * Each constant carries its label, and the adapter maps constants to icon and title.
 */
enum class ProductInfoShortcutItemType(val label: ShortcutLabel) {
    PRODUCT_DESCRIPTION(ShortcutLabel.ProductDescription),
    RETURN_CONDITIONS(ShortcutLabel.ReturnConditions),
    INSTALLMENT(ShortcutLabel.Installment)
}
