/*
 * Wraps the single EmbroideryStatus that the confirm screen's status flows carry.
 */
package compose

import app.checkout.state.EmbroideryStatus

data class EmbroideryConfirmStatusViewState(
    val status: EmbroideryStatus
)
