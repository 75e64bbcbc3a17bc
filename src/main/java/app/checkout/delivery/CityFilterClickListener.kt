/*
 * Posts a product action to the EventBus channel when its view is clicked. The constructor used
 * fixes the action: the adapter-first one posts an add-to-cart action, the content-first one an
 * item-click action. Both actions carry the content, the adapter's subtitle (an empty string when
 * null) and the holder's position.
 */
package app.checkout.delivery

import events.EventBus
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.widget.WidgetProductContent
import app.listing.action.ProductAddToCartAction
import app.listing.action.ProductItemClickAction

class CityFilterClickListener : View.OnClickListener {

    // 0 sends an add-to-cart action, any other value an item-click action
    private val mode: Int
    private val owner: ProductCardAdapter
    private val cityFilter: WidgetProductContent
    private val counter: RecyclerView.ViewHolder

    constructor(owner: ProductCardAdapter, cityFilter: WidgetProductContent, counter: RecyclerView.ViewHolder) {
        mode = 0
        this.owner = owner
        this.cityFilter = cityFilter
        this.counter = counter
    }

    constructor(cityFilter: WidgetProductContent, owner: ProductCardAdapter, counter: RecyclerView.ViewHolder) {
        mode = 1
        this.cityFilter = cityFilter
        this.owner = owner
        this.counter = counter
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The position is read on each click rather than stored, so it reflects the
                // holder's current place in its adapter; it can be RecyclerView.NO_POSITION when
                // the holder is unbound.
                val position = counter.bindingAdapterPosition
                EventBus.channel.post(
                    ProductAddToCartAction(cityFilter, owner.subtitle ?: "", position)
                )
            }
            else -> {
                EventBus.channel.post(
                    ProductItemClickAction(cityFilter, owner.subtitle ?: "", counter.bindingAdapterPosition)
                )
            }
        }
    }
}
