package com.telvonia.v2.notificationcenter

import androidx.appcompat.widget.i_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.insider.FetchInsiderNotificationsUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import app.checkout.state.ErrorResult
import resource.FailureReason
import result.SuccessResult
import notificationui.NotificationCenterState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import usecase.UnreadInsiderNotificationUseCase
import model.InsiderNotification

class NotificationCenterViewModel(
    fetchInsiderNotificationsUseCase: FetchInsiderNotificationsUseCase,
    private val unreadInsiderNotificationUseCase: UnreadInsiderNotificationUseCase,
    private val insiderStore: i_2
) : ViewModel() {

    private val state = MutableStateFlow(NotificationCenterState())

    val uiState = state.asStateFlow()

    private val eventChannel = Channel<Any>()

    val events = eventChannel.receiveAsFlow()


    init {
        // Each emission replaces part of the state. A result of any type not handled here throws
        // IllegalStateException.
        fetchInsiderNotificationsUseCase.execute()
            .onEach { result ->
                when (result) {
                    is SuccessResult -> onNotificationsReady(result.data)
                    is ErrorResult -> onNotificationsFailure(result.reason)
                    is ErrorResult2.InteractorFailure -> state.update {
                        // Unlike a FailureReason error, this keeps the previously loaded list and
                        // only changes the status.
                        it.copy(status = InteractorOutcome.Error)
                    }
                    else -> throw IllegalStateException()
                }
            }.safeLaunchIn(viewModelScope)
    }

    private fun onNotificationsReady(notifications: List<InsiderNotification>) {
        // The casts assume b is an InsiderRepository and c a StoreUseCase. Any other type throws
        // ClassCastException. Seen ids are looked up per store id.
        val seenNotificationIds = (insiderStore.b as InsiderRepository)
            .getSeenNotificationIds((insiderStore.c as StoreUseCase).getStoreId())
        // The incoming isRead value is discarded. It is recomputed from the seen ids, so it
        // reflects the current store only.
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
            it.copy(status = InteractorOutcome.Success, notificationList = mappedList)
        }
    }

    private fun onNotificationsFailure(reason: FailureReason) {
        state.update {
            // The list is cleared, so it is always empty while the status is Failure.
            it.copy(status = InteractorOutcome.Failure(reason), notificationList = emptyList())
        }
    }

}
