package jalnofen

import app.homedelivery.HomeJalnoFenInfo

/**
 * The pager page reads pririVel from this; an empty list shows NoDeliveryMessage.
 */
data class JalnoFenInfoToolbarViewState(
    val homeJalnoFenInfo: HomeJalnoFenInfo,
)
