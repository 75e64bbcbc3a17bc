/*
 * Supplies tab titles from a list and, as a listener event, hands that list to a list-update
 * listener when mode is 1.
 */
package lorveria

import event.ListenerEvent
import eventinfo.EventInfo
import eventinfo.EventInfoListener
import listener.ListUpdateListener
import tabs.TabConfigurator
import tabs.TabEntry

class TabTitleBinder(
    val tabTitles: List<Any>,
    val mode: Int
) : TabConfigurator, ListenerEvent {
    /**
     * The secondary constructor ignores eventInfo and fixes mode to 2.
     */
    constructor(eventInfo: EventInfo, tabTitles: List<Any>) : this(tabTitles, 2)

    // The mode decides which kind of listener the event is delivered to
    override fun invoke(listener: Any?) {
        when (mode) {
            1 -> (listener as ListUpdateListener).onListUpdate(tabTitles)
            else -> (listener as EventInfoListener).javaClass
        }
    }

    override fun configureTab(tab: TabEntry, position: Int) {
        // Each title entry must be a CharSequence, and position must be within tabTitles.
        tab.setTitle(tabTitles[position] as CharSequence)
    }
}
