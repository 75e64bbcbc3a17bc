/*
 * Pairs the products listed as unavailable for express with one message about them.
 */
package checkout.delivery.timeslot

data class ExpressUnavailableEntries(
    val expressUnavailableProducts: List<ExpressUnavailableProduct>,
    val expressUnavailableMessage: String
) {
    override fun toString(): String =
        "CheckoutExpressUnavailableEntries(expressUnavailableProducts=$expressUnavailableProducts, " +
            "expressUnavailableMessage=$expressUnavailableMessage)"
}
