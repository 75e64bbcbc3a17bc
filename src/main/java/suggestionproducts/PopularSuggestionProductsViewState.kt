package suggestionproducts

import suggestiondata.PopularSuggestionGroup

/** A product group of the top searches, as its row shows it. */
data class PopularSuggestionProductsViewState(val group: PopularSuggestionGroup)
