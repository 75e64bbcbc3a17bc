package com.telvonia.uicomponents.storeselection.notificationcount

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.telvonia.uicomponents.R
import notification.NotificationCountViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notification bell's unread badge: hidden with nothing unread, the count up to nine, and
 * "9+" above it; a missing state leaves the badge as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationCountViewTest {

    @Test
    fun badgeFollowsTheUnreadCount() {
        val view = NotificationCountView(RuntimeEnvironment.getApplication(), null)
        val badge = view.requireViewById<TextView>(R.id.countText)

        view.setNotificationCountViewState(NotificationCountViewState(0))
        assertEquals(View.GONE, badge.visibility)

        view.setNotificationCountViewState(NotificationCountViewState(7))
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("7", badge.text.toString())

        view.setNotificationCountViewState(NotificationCountViewState(12))
        assertEquals("9+", badge.text.toString())

        view.setNotificationCountViewState(null)
        assertEquals("9+", badge.text.toString())
    }
}
