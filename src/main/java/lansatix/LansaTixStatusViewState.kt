package lansatix

import app.checkout.state.ContentStatus

/**
 * Wraps the content status shown by stateView. It starts as InitialStatus.
 */
data class LansaTixStatusViewState(
    val status: ContentStatus,
)
