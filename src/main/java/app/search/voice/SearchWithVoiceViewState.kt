/*
 * Holds what the voice search screen renders: its status, the spoken text, and flags for error,
 * listening, recognition and result availability.
 */
package app.search.voice

import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus

data class SearchWithVoiceViewState(
    val status: EmbroideryStatus,
    val spokenText: String,
    val isSpeechError: Boolean,
    val isListening: Boolean,
    val isRecognized: Boolean = false,
    val isResultAvailable: Boolean = false
) {
    companion object {
        fun copyWithFlags(
            current: SearchWithVoiceViewState,
            speechError: Boolean,
            listening: Boolean
        ): SearchWithVoiceViewState {
            // The status is reset to ContentStatus and the last two flags fall back to false, so
            // only spokenText survives from the current state.
            val status = ContentStatus
            val spokenText = current.spokenText
            return SearchWithVoiceViewState(status, spokenText, speechError, listening)
        }
    }
}
