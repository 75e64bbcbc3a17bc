package com.telvonia.v2.entrance

import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * What the entrance screen shows: the texts from the server's entrance content and which of its
 * views are on.
 */
data class EntranceScreenState(
    val title: String,
    val subTitle1: String,
    val subTitle2: String,
    val isUserFirstTime: Boolean,
    val isActionVisible: Boolean = false,
    val isPrimaryButtonEnabled: Boolean = true,
    val isSecondaryButtonEnabled: Boolean = true
)

/** One-off events of the entrance screen. */
sealed class EntranceUiEvent {
    object NavigateHome : EntranceUiEvent()
    class SelectStore(val direction: NavDirections) : EntranceUiEvent()
    object OpenLorveRia : EntranceUiEvent()
    object OpenMarketPage : EntranceUiEvent()
}

sealed class EntranceErrorEvent {
    object SaveStoreError : EntranceErrorEvent()
}

/** The entrance screen's error events, each handed to one collector. */
class EntranceErrorEvents {
    private val channel = Channel<EntranceErrorEvent>(Channel.BUFFERED)

    val flow = channel.receiveAsFlow()

    fun send(event: EntranceErrorEvent) {
        channel.trySend(event)
    }
}
