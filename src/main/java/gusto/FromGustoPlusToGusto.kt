/*
 * Transition from Gusto Plus to Gusto, carrying the target market id.
 */
package gusto

data class FromGustoPlusToGusto(val gustoMarketId: String) : GustoTransitionType()
