/*
 * Immutable order summary display state whose expanded flag changes only by making a copy.
 */
package app.order2

data class OrderSummaryViewState(
    val totalAmount: String?,
    val currency: String?,
    val cargoInfo: String?,
    val ekYap: Boolean,
    val ekYapMsg: String?,
    val summaryItems: List<*>?,
    val isExpanded: Boolean,
) {

    companion object {

        /**
         * Lets Java callers get a copy that differs only in isExpanded.
         */
        @JvmStatic
        fun copyWithExpanded(state: OrderSummaryViewState, expanded: Boolean): OrderSummaryViewState {
            return state.copy(isExpanded = expanded)
        }
    }
}
