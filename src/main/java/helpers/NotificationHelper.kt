package helpers

import android.app.NotificationManager

/** Holds the system NotificationManager that AppComponent hands it. */
class NotificationHelper(val notificationManager: NotificationManager)
