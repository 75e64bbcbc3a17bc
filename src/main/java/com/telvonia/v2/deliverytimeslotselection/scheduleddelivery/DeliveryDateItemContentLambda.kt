/*
 * Draws one delivery-date row. It folds the scope and index flags into dirty the same way as the
 * express row, then wraps items[index] in DeliveryDateItemViewState. It passes that state, with a
 * click callback, to ErrorReporter.dateItem.
 */
package com.telvonia.v2.deliverytimeslotselection.scheduleddelivery

import adapters.CallbackWrapper
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import composeruntime.ComposeEmpty
import dateitem.ErrorReporter
import dateview.DeliveryDateItemViewState
import functions.Callback
import functions.VariantSelector
import lang.UnitValue
import checkout.delivery.timeslot.DeliveryDateOfSlotItem

class DeliveryDateItemContentLambda(
    val items: List<DeliveryDateOfSlotItem>,
    val onDateSelected: Callback<DeliveryDateOfSlotItem, UnitValue>,
) : VariantSelector<b_2, Int, d_2, Int, UnitValue> {
    override fun f(itemScope: b_2, index: Int, composable: d_2, changed: Int): UnitValue {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composable.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composable.d(index)) 32 else 16
        }
        // Skip the item when nothing changed and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && composable.C()) {
            composable.O()
        } else {
            val dateItem = this.items[index]
            // Each T here is matched by a later r(false). The inner pair encloses the wrapper
            // lookup and the outer pair encloses the whole row, so adding or removing one call
            // breaks the nesting.
            composable.T(-22121711)
            val itemViewState = DeliveryDateItemViewState(dateItem)
            composable.T(1800403512)
            val callback = this.onDateSelected
            val callbackChanged = composable.f(callback)
            // A new CallbackWrapper(callback, 1) is built and stored with f0 only when f reports
            // onDateSelected as true or K returns ComposeEmpty.EMPTY. Otherwise the value from K
            // is cast and reused, so whatever is stored there must be a Callback over
            // DeliveryDateOfSlotItem.
            var remembered = composable.K()
            if (callbackChanged || remembered === ComposeEmpty.EMPTY) {
                remembered = CallbackWrapper(callback, 1)
                composable.f0(remembered)
            }
            val onClick = remembered as Callback<DeliveryDateOfSlotItem, UnitValue>
            composable.r(false)
            ErrorReporter.dateItem(itemViewState, onClick, composable, 8)
            composable.r(false)
        }
        return UnitValue.INSTANCE
    }
}
