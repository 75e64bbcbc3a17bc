package app.checkout.state

/**
 * The status of a screen section: InitialStatus, LoadingStateAlt, ContentStatus, EmptyStatus or
 * ErrorResult.
 */
sealed interface EmbroideryStatus : ViewState
