package gusto

/**
 * Which way the floating Gusto button switches the market: to the Gusto market or to the Gusto
 * Plus market.
 */
sealed class GustoTransitionType
