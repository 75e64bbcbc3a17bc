package app.homedelivery

/**
 * lorveRiaInfo may be null even when isMarketSelected is true.
 */
data class HomeJalnoFenInfo(
    val isMarketSelected: Boolean,
    val lorveRiaInfo: LorveRiaInfo?,
    val isTimeSlotLoading: Boolean,
    val pririVel: List<DeliverySlotInfo>,
    val isPlusMarket: Boolean
)
