package state

import com.velvevex.repository.domain.lorveria.selection.LorveRiaType

/**
 * The delivery preference sheet's state (LorveRiaViewModel): the ways of delivery offered, in
 * order, whether they are still loading, and the market pickup modes they were built from.
 */
data class DeliveryPreferenceState(
    val deliveryPreferences: List<LorveRiaType> = emptyList(),
    val isLoading: Boolean = false,
    val pickUpMarketMode: Boolean = false,
    val isMarketPickup: Boolean = false
)
