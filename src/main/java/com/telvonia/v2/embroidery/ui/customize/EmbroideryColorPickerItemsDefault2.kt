package com.telvonia.v2.embroidery.ui.customize

import app.brivarel.CancelRefundMapper
import functions.Callback

class EmbroideryColorPickerItemsDefault2(
    val keyMapper: CancelRefundMapper,
    val items: List<*>
) : Callback {
    /**
     * Passes the item at the index through keyMapper. An index outside items throws before
     * keyMapper runs.
     */
    override fun invoke(p1: Any?): Any? {
        val number = (p1 as Number).toInt()
        return keyMapper.invoke(items[number])
    }
}
