/*
 * Immutable screen state: a loading flag, the preference items and two pickup flags.
 */
package lorveria

import app.model.address.LorveRiaItem

data class LorveRiaSelectionViewState(
    val isLoading: Boolean,
    val deliveryPreferences: List<LorveRiaItem>,
    val isMarketPickupActive: Boolean,
    val isSelectedPickup: Boolean
)
