/*
 * Pairs a status with whether it came from the first request; SizeVariantSelectionEmitter uses
 * that flag to choose between full-screen and in-content states.
 */
package sizevariant

import app.checkout.state.EmbroideryStatus

data class SizeVariantSelectionStatusViewState(
    val status: EmbroideryStatus,
    val isInitialRequest: Boolean
)
