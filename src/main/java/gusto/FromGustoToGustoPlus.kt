/*
 * Transition from Gusto to Gusto Plus, carrying the target market id.
 */
package gusto

data class FromGustoToGustoPlus(val gustoPlusMarketId: String) : GustoTransitionType()
