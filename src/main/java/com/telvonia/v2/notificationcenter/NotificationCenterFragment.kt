package com.telvonia.v2.notificationcenter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.notifications.NotificationCenterCollector
import binding.NotificationCenterBinding
import bottomnav.BottomNavigationBarController
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.velvevex.common.utils.DeepLinkNavigator

/**
 * The notification centre: the Insider notifications of the last 30 days, unread ones
 * highlighted. A tap opens the notification's deep link; the toolbar's back arrow closes the
 * screen.
 */
class NotificationCenterFragment :
    Hilt_NotificationCenterFragment<NotificationCenterBinding>(NotificationCenterBinding::inflate) {

    lateinit var deepLinkNavigator: DeepLinkNavigator

    lateinit var notificationCenterAdapter: NotificationCenterAdapter

    val viewModel = viewModels<NotificationCenterViewModel>()

    /** The tab bar of the host, which deep links switch; null outside MainActivity. */
    val deepLinkOrigin: BottomNavigationBarController?
        get() = activity as? BottomNavigationBarController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.recyclerView.adapter = notificationCenterAdapter
        notificationCenterAdapter.onItemClick = { deeplink, notificationId ->
            viewModel.value.onNotificationClicked(deeplink, notificationId)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.value.uiState.collect(NotificationCenterCollector(this@NotificationCenterFragment, 0))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.value.events.collect(NotificationCenterCollector(this@NotificationCenterFragment, 1))
        }
    }
}
