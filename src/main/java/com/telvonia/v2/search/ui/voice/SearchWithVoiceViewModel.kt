package com.telvonia.v2.search.ui.voice

import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.ContentStatus
import app.checkout.state.LoadingStateAlt
import app.search.voice.NavigateToListingAfterClose
import app.search.voice.SearchVoiceEvent
import app.search.voice.SearchWithVoiceViewState
import app.search.voice.VoiceRecognitionEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchWithVoiceViewModel : ViewModel() {

    /** View model channel - sends events to UI layer */
    private val eventChannel = Channel<SearchVoiceEvent>()

    /** View model state - view model internal state */
    private val uiState = MutableStateFlow(SearchWithVoiceViewState(ContentStatus, "", false, false))
    val state = uiState

    /** View model events stream - UI layer can listen these events */
    val events = eventChannel

    fun setListening(isListening: Boolean) {
        // Any change to listening clears the previous recognition flag and resets status to ContentStatus.
        uiState.update { it.copy(isListening = isListening, isRecognized = false, status = ContentStatus) }
    }

    fun speechCompleted(resultBundle: Bundle?) {
        viewModelScope.launch {
            // Only the first recognition candidate is used. A null bundle or an empty list gives
            // an empty string.
            val spokenText = resultBundle
                ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                ?.firstOrNull() ?: ""

            // Stop ui from listening
            eventChannel.trySend(VoiceRecognitionEvent.StopListening)
            // Set ui state listening status
            setListening(false)

            // prevent process if result is empty
            if (spokenText.isEmpty()) return@launch

            // Update UI with user result
            uiState.update { SearchWithVoiceViewState(status = LoadingStateAlt, spokenText, false, false) }
            // The Busy state and the spoken text stay visible for one second before the Result
            // event is sent.
            delay(1000L)

            // Send result event to ui
            NavigateToListingAfterClose(spokenText).also { eventChannel.send(it) }
        }
    }
}
