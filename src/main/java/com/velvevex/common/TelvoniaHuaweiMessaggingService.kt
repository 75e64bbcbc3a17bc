/*
 * Receives HMS push messages and passes those marked for Insider to the Insider SDK. For campaign
 * type "0" whose campaign is unread, it raises the unread badge count by one. onCreate fetches the
 * badge manager from an application-level Hilt entry point before calling super.onCreate, so the
 * field is set before any message arrives.
 */
package com.velvevex.common

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.useinsider.insider.Insider
import dagger.hilt.android.EntryPointAccessors
import app.navigation.dialog.MessagingEntryPoint
import insider.StoreNotificationBadgeManager

class TelvoniaHuaweiMessaggingService : HmsMessageService() {
    lateinit var unreadInsiderNotificationUseCase: StoreNotificationBadgeManager


    override fun onCreate() {
        // The service is not field-injected, so its dependency is pulled from the application
        // component by hand.
        val component = EntryPointAccessors.fromApplication(applicationContext, MessagingEntryPoint::class.java)
        unreadInsiderNotificationUseCase = component.unreadInsiderNotificationUseCase()
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        // A message whose data lacks the text "Insider" is ignored entirely.
        val message = message?.takeIf { it.data.contains("Insider") }
        if (message != null) {
            Insider.Instance.handleHMSNotification(applicationContext, message)

            // Any exception from the badge lookup or update is swallowed, so the Insider handling
            // above still stands.
            try {
                if (message.dataOfMap["camp_type"] == "0") {
                    // The read ids the badge keeps are campaign ids (the notification centre's).
                    val campaignId = message.dataOfMap["camp_id"]
                    campaignId?.let {
                        // The badge grows by 1 only for campaign type "0" whose campaign is unread.
                        if (unreadInsiderNotificationUseCase.isUnread(it)) unreadInsiderNotificationUseCase.updateUnreadCount(1)
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }
}
