/*
 * Wraps a single EmbroideryStatus as view state for the customize status display.
 */
package app.compose.util

import app.checkout.state.EmbroideryStatus

data class EmbroideryCustomizeStatusViewState(
    val status: EmbroideryStatus,
)
