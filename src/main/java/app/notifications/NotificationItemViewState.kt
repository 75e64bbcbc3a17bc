/*
 * Wraps a single InsiderNotificationItem as the view state of one list item.
 */
package app.notifications

import insider.InsiderNotificationItem

data class NotificationItemViewState(
    val item: InsiderNotificationItem
)
