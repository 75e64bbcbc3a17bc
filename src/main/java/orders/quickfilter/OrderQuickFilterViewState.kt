package orders.quickfilter

/**
 * The order list's quick filter row: its chips ([filters]), how many orders the search found
 * ([count]) and the search text ([query]).
 */
data class OrderQuickFilterViewState(
    val filters: List<OrderFilterChipState> = emptyList(),
    val count: Int = 0,
    val query: String = "",
)

/** One chip of the order list's quick filter row. */
data class OrderFilterChipState(val option: OrderFilterOption)

/** An order filter's name and whether it is chosen. */
data class OrderFilterOption(val name: String, val isSelected: Boolean)
