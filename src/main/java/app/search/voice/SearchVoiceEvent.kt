package app.search.voice

/** One-off events of the voice search screen. */
sealed class SearchVoiceEvent
