/*
 * Wraps one EmbroideryStatus as the dialog's status state, which the view model starts at
 * InitialStatus.
 */
package lansatix

import app.checkout.state.EmbroideryStatus

data class LansaTixStatusViewState(
    val status: EmbroideryStatus,
)
