/*
 * Immutable status state that starts at InitialStatus with location loading off.
 */
package app.delivery

import app.checkout.state.EmbroideryStatus
import app.checkout.state.InitialStatus

data class DeliveryToAddressStatusViewState(
    val status: EmbroideryStatus = InitialStatus,
    val isLoadingLocation: Boolean = false,
)
