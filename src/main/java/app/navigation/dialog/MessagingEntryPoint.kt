package app.navigation.dialog

import insider.StoreNotificationBadgeManager

/** What the push service takes from the app's component (AppComponent implements it). */
interface MessagingEntryPoint {
    fun unreadInsiderNotificationUseCase(): StoreNotificationBadgeManager
}
