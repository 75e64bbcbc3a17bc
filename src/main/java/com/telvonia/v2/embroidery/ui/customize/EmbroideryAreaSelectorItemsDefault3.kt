package com.telvonia.v2.embroidery.ui.customize

import functions.Callback

class EmbroideryAreaSelectorItemsDefault3(
    val contentType: EmbroideryAreaSelectorItemsDefault1,
    val items: List<*>
) : Callback {
    /**
     * Always returns null; an index outside items still throws from the list lookup.
     */
    override fun invoke(p1: Any?): Any? {
        val number = (p1 as Number).toInt()
        items[number]
        contentType.javaClass
        return null
    }
}
