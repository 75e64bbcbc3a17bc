/*
 * Pairs an order search's filter query with an order count as one immutable value.
 */
package orders.search

data class OrderSearchSummaryViewState(
    val searchFilterQuery: String,
    val orderCount: Int
)
