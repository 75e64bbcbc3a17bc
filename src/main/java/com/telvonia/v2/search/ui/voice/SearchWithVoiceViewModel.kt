package com.telvonia.v2.search.ui.voice

import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.interactors.base.InteractorOutcome
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import voicestate.SearchWithVoiceUiState

class SearchWithVoiceViewModel : ViewModel() {

    /** View model channel - sends events to UI layer */
    private val eventChannel = Channel<SearchWithVoiceEvent>()

    /** View model state - view model internal state */
    private val uiState = MutableStateFlow(SearchWithVoiceUiState())
    val state = uiState.asStateFlow()

    /** View model events stream - UI layer can listen these events */
    val events = eventChannel.receiveAsFlow()

    fun setListening(isListening: Boolean) {
        // Any change to listening clears the previous recognition flag and resets status to Idle.
        uiState.update { it.copy(isListening = isListening, isRecognized = false, status = InteractorOutcome.Idle) }
    }

    fun speechCompleted(resultBundle: Bundle?) {
        viewModelScope.launch {
            // Only the first recognition candidate is used. A null bundle or an empty list gives
            // an empty string.
            val spokenText = resultBundle
                ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                ?.firstOrNull() ?: ""

            // Stop ui from listening
            eventChannel.trySend(SearchWithVoiceEvent.Stop)
            // Set ui state listening status
            setListening(false)

            // prevent process if result is empty
            if (spokenText.isEmpty()) return@launch

            // Update UI with user result
            uiState.update { SearchWithVoiceUiState(status = InteractorOutcome.Busy, spokenText, false, false) }
            // The Busy state and the spoken text stay visible for one second before the Result
            // event is sent.
            delay(1000L)

            // Send result event to ui
            SearchWithVoiceEvent.Result(spokenText).also { eventChannel.trySend(it) }
        }
    }
}
