package notification

/**
 * The unread notification count that the bell icon's badge shows.
 */
data class NotificationCountViewState(val count: Int)
