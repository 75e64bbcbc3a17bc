package suggestiondata

import app.home.widget.WidgetProductContent
import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionType

/** One group of the top searches: a titled row of terms (ITEM_TYPE) or of products (PRODUCT_TYPE). */
data class PopularSuggestionGroup(
    val title: String?,
    val type: PopularSuggestionType,
    val items: List<PopularSuggestionItem>,
    val products: List<WidgetProductContent>
)
