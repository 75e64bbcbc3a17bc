package events

import app.common.util.TrackedLiveData
import app.listing.action.ListingAction

/**
 * The app's bus of list actions: a product card posts what was done on it (add to cart, a new
 * quantity, a removal) on [channel], and the screen that shows the list handles it.
 */
object EventBus {

    val channel = ActionChannel()

    /** Each action is delivered once, to the screen observing it. */
    class ActionChannel : TrackedLiveData<ListingAction>() {

        fun post(action: ListingAction) {
            setValue(action)
        }
    }
}
