package com.telvonia.v2.embroidery.ui.customize

import functions.Callback

class EmbroideryColorPickerItemsDefault3(
    val contentType: EmbroideryColorPickerItemsDefault1,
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
