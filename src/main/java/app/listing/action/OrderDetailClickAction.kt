/*
 * Reports a click on an order, identified only by its code.
 */
package app.listing.action

data class OrderDetailClickAction(
    val orderCode: String
) : ListingAction()
