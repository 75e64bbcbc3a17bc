package shortcut

import com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model.ProductInfoShortcutItemType

/**
 * The shortcut that a product info shortcut row reports when tapped: the item the row was bound to.
 */
class ShortcutClick(val type: ProductInfoShortcutItemType)
