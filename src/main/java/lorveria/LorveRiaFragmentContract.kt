package lorveria

/**
 * A page of the delivery preference sheet that loads its preferences on request
 * (DeliveryFromMarketFragment).
 */
interface LorveRiaFragmentContract {
    fun fetchDeliveryPreferences()
}
