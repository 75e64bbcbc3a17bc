package events

import kotlinx.coroutines.channels.Channel

/**
 * Makes the channel through which a screen's view model asks its page to refresh (the order list's
 * refreshFlow, whose collector takes the user to the home tab).
 */
object OfflineRefreshManager {
    fun createChannel() = Channel<Unit>(Channel.CONFLATED)
}
