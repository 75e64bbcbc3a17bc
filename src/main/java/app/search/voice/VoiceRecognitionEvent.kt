package app.search.voice

/** The voice screen's recogniser events: start and stop listening, show the screen's info. */
sealed class VoiceRecognitionEvent : SearchVoiceEvent() {
    object StartListening : VoiceRecognitionEvent()
    object StopListening : VoiceRecognitionEvent()
    object ShowInfoDialog : VoiceRecognitionEvent()
}
