package app.ui.functions

import app.listing.action.DeeplinkItemAction
import events.EventBus
import functions.Callback
import header.WidgetHeaderViewState

/**
 * The home widget header's part of MultiMapper.kt (kind 16, the header's navigation title opening
 * its link), moved here: the rest of that file, a dispatcher of unrelated lambdas, can't compile.
 */
class MultiMapper(@JvmField val kind: Int) : Callback {

    override fun invoke(value: Any?): Any? = when (kind) {
        16 -> {
            // WidgetHeaderView hands its view state to the listener; the link is its navigation.
            val navigation = (value as WidgetHeaderViewState).header?.widgetNavigation
            navigation?.let { EventBus.channel.post(DeeplinkItemAction(it.deepLink ?: "", it.landingTitle, null)) }
            Unit
        }
        // The other kinds are in MultiMapper.kt, left out.
        else -> Unit
    }
}
