package suggestiondata

import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionItemType

/** One entry of a popular-search group: a term (text, maybe an image) opening its deeplink, else its web URL. */
data class PopularSuggestionItem(
    val text: String?,
    val imageUrl: String?,
    val webUrl: String?,
    val deeplink: String?,
    val type: PopularSuggestionItemType
)
