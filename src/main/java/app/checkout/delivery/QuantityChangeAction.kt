/*
 * Handles removal of a product from a quantity picker. It stamps the current elapsed time on both
 * the adapter and the picker, then posts a DeleteFromCartAction with the list name and the
 * holder's current position, and returns true.
 */
package app.checkout.delivery

import events.EventBus
import android.os.SystemClock
import app.home.widget.WidgetProductContent
import app.listing.action.DeleteFromCartAction
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView

internal class QuantityChangeAction(
    private val localProductData: WidgetProductContent,
    private val adapter: ProductCardAdapter,
    private val holder: ProductCardViewHolder,
    private val quantityPicker: QuantityPickerView,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val lastInteractionTime = SystemClock.elapsedRealtime()
        adapter.lastInteractionTime = lastInteractionTime
        quantityPicker.setLastInteractionTime(lastInteractionTime)
        EventBus.channel.post(
            DeleteFromCartAction(
                localProductData,
                adapter.listName ?: "",
                holder.bindingAdapterPosition
            )
        )
        return true
    }
}
