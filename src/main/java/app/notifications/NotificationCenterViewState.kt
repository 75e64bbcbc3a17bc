/*
 * Holds the load status and the notifications listed by the notification center.
 */
package app.notifications

import app.checkout.state.EmbroideryStatus
import model.InsiderNotification

data class NotificationCenterViewState(
    val status: EmbroideryStatus,
    val notificationList: List<InsiderNotification>
)
