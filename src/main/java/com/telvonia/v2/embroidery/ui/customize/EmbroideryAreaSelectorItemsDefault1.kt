package com.telvonia.v2.embroidery.ui.customize

import functions.Callback

/**
 * Ignores its argument and always returns null, for any item.
 */
object EmbroideryAreaSelectorItemsDefault1 : Callback {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
