package app.reviewfilter

import reviewmodel.RatingItem

/**
 * rateMap is built once, at construction. If two items share a rate, the later one wins.
 */
data class FilterByRatingViewState(
    val rates: List<RatingItem>,
    val selectedRate: Int?
) {
    // Rating items keyed by their rate value.
    val rateMap: Map<Int, RatingItem> = rates.associateBy { it.rate }

    companion object {
        /**
         * Ordered highest first, from 5 down to 1.
         */
        val defaultRates = listOf(5, 4, 3, 2, 1)
    }
}
