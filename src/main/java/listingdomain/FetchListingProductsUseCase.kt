/*
 * Wraps the listing repository's flow: each value mapData hands to the lambda is turned into
 * ListingResponseProperties and wrapped in Success. toProperties builds the pagination, meta
 * category, title, count, sorting, filters and products from one response. Products go through the
 * widget item mapper with a null second argument. The request it returns is a copy of the one
 * sent, so a later page or sort can start from it.
 */
package listingdomain

import app.checkout.state.Result
import app.checkout.state.Success
import app.listing.ListingPagination
import app.listing.ListingResponseProperties
import app.listing.MetaCategory
import app.widget2.WidgetItemMapper
import com.velvevex.repository.data.mapData
import com.velvevex.repository.data.plp.repository.ListingRepositoryImpl
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.data.plp.source.remote.model.response.ListingResponse
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.domain.plp.model.SortingTypeItem
import kotlinx.coroutines.flow.Flow

/**
 * Loads one page of a listing (a category, a search, a brand) and maps the reply to the listing's
 * properties the way SwitchingCollector's listing case (still out of the build) does: missing
 * fields become "", 0 or false, and the request comes back with the reply's category and the
 * values chosen under every chosen filter but the category.
 */
class FetchListingProductsUseCase(
    private val repository: ListingRepositoryImpl,
    private val productMapper: WidgetItemMapper,
) {

    /**
     * The payload is cast to a nullable ListingResponse, so a null payload still yields
     * properties, all of them built from the defaults.
     */
    fun fetchListingProductWidgets(listingRequest: ListingRequest): Flow<Result> =
        repository.fetchListingProductWidgets(listingRequest).mapData { data ->
            Success(toProperties(data as ListingResponse?, listingRequest))
        }

    private fun toProperties(response: ListingResponse?, listingRequest: ListingRequest): ListingResponseProperties {
        val meta = response?.metaCategory
        // Example: a selected brand filter with items A (selected) and B (not), plus a selected
        // category filter with item X selected, gives [A]. Unselected filters add nothing, even if
        // their items are marked selected.
        val selectedItems = response?.filters.orEmpty()
            .filter { it.selected == true && it.filterKey != "category" }
            .flatMap { filter -> filter.items.orEmpty().filter { it.selected == true }.map { it.value.orEmpty() } }
        // The sorting, filter and product lists are built as mutable lists. The copied request
        // keeps every other field of listingRequest, such as the page number and search term.
        return ListingResponseProperties(
            ListingPagination(response?.widgetPaginationResponse?.currentPage ?: 0, response?.widgetPaginationResponse?.totalPages ?: 0),
            MetaCategory(meta?.code.orEmpty(), meta?.customUrl.orEmpty(), meta?.metaDescription.orEmpty(),
                meta?.metaTitle.orEmpty(), meta?.name.orEmpty(), meta?.url.orEmpty()),
            response?.title.orEmpty(),
            response?.count ?: 0,
            response?.sorting.orEmpty().map { SortingTypeItem(it.key.orEmpty(), it.name.orEmpty(), it.selected ?: false) }.toMutableList(),
            response?.filters.orEmpty().map { filter ->
                Filters(
                    filter.filterKey.orEmpty(), filter.title.orEmpty(), filter.selectionType.orEmpty(),
                    filter.isQuickFilter ?: false, filter.iconUrl.orEmpty(), filter.count ?: 0,
                    filter.items.orEmpty().map { FilterAttributeItem(it.value.orEmpty(), it.title.orEmpty(), it.selected ?: false, it.count ?: 0) }.toMutableList(),
                    filter.selected ?: false,
                )
            }.toMutableList(),
            response?.products.orEmpty().map { productMapper.toProductContent(it, null) }.toMutableList(),
            listingRequest.copy(categoryId = meta?.code.orEmpty(), filterList = selectedItems),
        )
    }
}
