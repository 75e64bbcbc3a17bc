package viewstate

import shortcut.ProductInfoShortcutItems

/**
 * State of the product info shortcuts view: the shortcuts it lists, none while data is null.
 */
data class ProductInfoShortcutsViewState(val data: ProductInfoShortcutItems?)
