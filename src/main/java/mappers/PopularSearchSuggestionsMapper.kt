package mappers

import app.widget2.WidgetItemMapper
import com.telvonia.v2.search.data.source.remote.model.response.suggestion.PopularSuggestionResponse
import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionItemType
import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionType
import suggestiondata.PopularSuggestionGroup
import suggestiondata.PopularSuggestionItem

/**
 * The server's top searches as the search screen's groups: a group with products is a product
 * row, any other a row of terms; a term with an image shows it.
 */
class PopularSearchSuggestionsMapper(private val productMapper: WidgetItemMapper) {

    fun mapFromResponse(response: Any?): List<PopularSuggestionGroup> =
        (response as? List<*>).orEmpty().filterIsInstance<PopularSuggestionResponse>().map { group ->
            val products = group.products.orEmpty().map { productMapper.toProductContent(it, null) }
            PopularSuggestionGroup(
                title = group.title,
                type = if (products.isNotEmpty()) PopularSuggestionType.ITEM_TYPE else PopularSuggestionType.PRODUCT_TYPE,
                items = group.items.orEmpty().map {
                    PopularSuggestionItem(
                        text = it.name,
                        imageUrl = it.imageUrl,
                        webUrl = it.url,
                        deeplink = it.deepLink,
                        type = if (it.imageUrl.isNullOrEmpty()) PopularSuggestionItemType.TEXT_ONLY else PopularSuggestionItemType.IMAGE_AND_TEXT
                    )
                },
                products = products
            )
        }
}
