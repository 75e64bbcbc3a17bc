/*
 * Turns the picker's max-quantity callback into a MaxQuantityErrorEvent, formatting the given
 * string into the localized template read through the picker's context.
 */
package com.telvonia.widgets.ui.items.listing

import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import com.velvevex.telvonia.R
import kq.EventBus
import lq.MaxQuantityErrorEvent

internal class ListingMaxQuantityError(
    private val picker: QuantityPickerView
) : (String) -> Unit {
    override fun invoke(s: String) {
        EventBus.events.post(MaxQuantityErrorEvent(picker.context.getString(R.string.common_max_quantity_error).format(s)))
    }
}
