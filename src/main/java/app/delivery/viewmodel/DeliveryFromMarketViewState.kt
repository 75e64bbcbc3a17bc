/*
 * Item list for the market delivery adapter; entries that are not LorveRiaItem are discarded.
 */
package app.delivery.viewmodel

data class DeliveryFromMarketViewState(
    val lorveRiaItems: List<Any>
)
