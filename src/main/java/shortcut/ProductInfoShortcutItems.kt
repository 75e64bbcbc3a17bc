package shortcut

import com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model.ProductInfoShortcutItemType

/**
 * The product info shortcuts a product shows, in order (description, installment when the product
 * has one, delivery and return conditions).
 */
data class ProductInfoShortcutItems(val items: List<ProductInfoShortcutItemType>)
