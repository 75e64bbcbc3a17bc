package model

/**
 * One notification of the notification centre, as the Insider inbox gives it; isRead is worked
 * out from the ids this device has marked read.
 */
data class InsiderNotification(
    val title: String,
    val message: String,
    val deeplink: String,
    val imageUrl: String?,
    val notificationId: String,
    val isRead: Boolean
)
