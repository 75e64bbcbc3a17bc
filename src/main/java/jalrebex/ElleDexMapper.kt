/*
 * Turns a nullable list of popular-suggestion responses into display groups. Null entries and
 * groups without a title are dropped. Within each group, items that have neither a url nor a
 * deepLink are dropped, and the rest are tagged TEXT_ONLY or IMAGE_AND_TEXT depending on whether
 * an image URL is present. Products are mapped through ProductMapper, and the group type prefers
 * items over products. Null lists become empty lists rather than nulls.
 */
package jalrebex

import com.telvonia.v2.search.data.source.remote.model.response.suggestion.PopularSuggestionResponse
import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionItemType
import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionType
import popularmodel.PopularSuggestionGroup
import popularmodel.PopularSuggestionItem

internal class ElleDexMapper(
    private val productMapper: ProductMapper
) {
    operator fun invoke(
        response: List<PopularSuggestionResponse?>?
    ): List<PopularSuggestionGroup> {
        // A null response gives an empty list, and a null entry or one with a null title is
        // removed by mapNotNull.
        return response?.mapNotNull { group ->
            val title = group?.title ?: return@mapNotNull null

            val items = group
                .items
                ?.mapNotNull { itemResponse ->
                    val hasAction = !itemResponse?.url.isNullOrEmpty() || !itemResponse?.deepLink.isNullOrEmpty()

                    if (hasAction) {
                        // An empty imageUrl counts as no image, the same as null.
                        val itemType = if (itemResponse?.imageUrl.isNullOrEmpty()) {
                            PopularSuggestionItemType.TEXT_ONLY
                        } else {
                            PopularSuggestionItemType.IMAGE_AND_TEXT
                        }

                        PopularSuggestionItem(
                            name = itemResponse?.name,
                            url = itemResponse?.url,
                            deepLink = itemResponse?.deepLink,
                            imageUrl = itemResponse?.imageUrl,
                            itemType = itemType
                        )
                    } else {
                        null
                    }
                } ?: emptyList()

            val products = group
                .products
                ?.map { productMapper.from(it, null) } ?: emptyList()

            // Example: 1 item and 3 products gives ITEM_TYPE, and 0 items with 2 products gives
            // PRODUCT_TYPE. A group with neither still falls back to ITEM_TYPE.
            val groupType = when {
                items.isNotEmpty() -> PopularSuggestionType.ITEM_TYPE
                products.isNotEmpty() -> PopularSuggestionType.PRODUCT_TYPE
                else -> PopularSuggestionType.ITEM_TYPE
            }

            PopularSuggestionGroup(
                title = title,
                items = items,
                products = products,
                groupType = groupType
            )
        } ?: emptyList()
    }
}
