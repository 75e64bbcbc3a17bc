/*
 * Holds the notification center screen state and one-shot deep-link events. In init it collects
 * the fetched notifications flow in viewModelScope and turns each result into content with read
 * flags, an error status, or an exception for any other result type. Read flags come from ids
 * stored for the selected store type. Tapping a notification marks it read, recounts the unread
 * badge, updates the state and then sends its deep link to the events flow.
 */
package com.telvonia.v2.notificationcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.insider.FetchInsiderNotificationsUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.interactors.base.ErrorResult2
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.GenericError
import app.checkout.state.InitialStatus
import app.notifications.NotificationCenterViewState
import result.SuccessResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import insider.StoreNotificationBadgeManager
import model.InsiderNotification

class NotificationCenterViewModel(
    fetchInsiderNotificationsUseCase: FetchInsiderNotificationsUseCase,
    private val unreadInsiderNotificationUseCase: StoreNotificationBadgeManager,
    private val insiderRepository: InsiderRepository,
    private val storeUseCase: StoreUseCase
) : ViewModel() {

    /**
     * Starts as InitialStatus with an empty list, and every later change goes through update with
     * copy, so fields that are not named keep their values.
     */
    private val state = MutableStateFlow(NotificationCenterViewState(InitialStatus, emptyList()))

    val uiState = state.asStateFlow()

    /**
     * Created with no capacity argument, which makes it a rendezvous channel: trySend only
     * delivers when a collector is waiting, and receiveAsFlow gives each link to one collector.
     */
    private val eventChannel = Channel<String>()

    val events = eventChannel.receiveAsFlow()


    init {
        fetchInsiderNotificationsUseCase.fetchNotifications()
            .onEach { result ->
                when (result) {
                    is SuccessResult<*> -> onNotificationsReady(result.data as List<InsiderNotification>)
                    is ErrorResult -> onNotificationsFailure(result.reason)
                    is ErrorResult2.InteractorFailure -> state.update {
                        // An interactor failure only sets a GenericError and keeps the current
                        // list, while onNotificationsFailure also clears the list.
                        it.copy(status = ErrorResult(GenericError()))
                    }
                    else -> throw IllegalStateException()
                }
            }.safeLaunchIn(viewModelScope)
    }

    private fun onNotificationsReady(notifications: List<InsiderNotification>) {
        // Seen ids are looked up per store type.
        val seenNotificationIds = insiderRepository
            .getReadNotificationIds(storeUseCase.getSelectedStoreType())
        // Each item is rebuilt with isRead computed again; for example, with stored ids {a, b},
        // notifications a and c come out read and unread.
        val mappedList = notifications.map { notification ->
            InsiderNotification(
                title = notification.title,
                message = notification.message,
                deeplink = notification.deeplink,
                imageUrl = notification.imageUrl,
                notificationId = notification.notificationId,
                isRead = notification.notificationId in seenNotificationIds
            )
        }

        state.update {
            it.copy(status = ContentStatus, notificationList = mappedList)
        }
    }

    private fun onNotificationsFailure(reason: ErrorData) {
        state.update {
            it.copy(status = ErrorResult(reason), notificationList = emptyList())
        }
    }

    /**
     * A tapped notification is marked read (stored with the ids already read, for the selected
     * store type), the unread badge is counted again, and its deep link goes out last.
     */
    fun onNotificationClicked(deeplink: String, notificationId: String) {
        // Read ids are gathered before the tapped item is flipped, so the tapped id is not in
        // readIds and goes to markNotificationRead as a separate argument.
        val readIds = state.value.notificationList.filter { it.isRead }.map { it.notificationId }.toSet()
        unreadInsiderNotificationUseCase.markNotificationRead(notificationId, readIds)
        val notifications = state.value.notificationList.map {
            if (it.notificationId == notificationId) it.copy(isRead = true) else it
        }
        // The badge is counted from the new list, where the tapped item is already read.
        unreadInsiderNotificationUseCase.updateUnreadCount(notifications)
        state.update { it.copy(notificationList = notifications) }
        eventChannel.trySend(deeplink)
    }

}
