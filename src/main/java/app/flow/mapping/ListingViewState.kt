/*
 * Holds the state of a product listing screen: a load status, the latest listing response, a
 * selected category id, a search term and the viewed products. Most derived values read the
 * nullable response with fallbacks, so a state with no response still gives an empty title, an
 * empty product list, no next page and a zero filter count. withProducts returns a new state with
 * the products replaced and the status picked by whether the list is empty. buildEmptyState turns
 * the response title into the message for the empty screen. listingResponseProperties and
 * viewedProducts are var, so they can be replaced on an existing instance.
 */
package app.flow.mapping

import android.content.Context
import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.InitialStatus
import app.home.widget.ListingProduct
import app.home.widget.WidgetProductContent
import app.listing.ListingResponseProperties
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetViewProperties
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.telvonia.R
import ui.state.StateInfo

/**
 * Secondary-constructor callers always get an empty selectedCategoryId.
 */
data class ListingViewState(
        val status: EmbroideryStatus,
        var listingResponseProperties: ListingResponseProperties?,
        val selectedCategoryId: String,
        val searchTerm: String?,
        var viewedProducts: List<Any>
) {
    companion object {
        /**
         * Exposed to Java as a static field; the value comes from ListingProduct rather than from
         * the constructors here.
         */
        @JvmField
        val initialState = ListingProduct.listingProduct

        /**
         * Java callers can call this without the companion; each call returns a new object with
         * the same fixed layout values.
         */
        @JvmStatic
        fun defaultWidgetViewProperties(): WidgetViewProperties {
            return WidgetViewProperties(
                    cornerRadius = 8.0,
                    imageAspectRatio = 0.667,
                    itemSpace = 8.0,
                    visibleItemCount = 2.0
            )
        }
    }

    /**
     * searchTerm has no default and must be passed; the other arguments default to InitialStatus,
     * no response and an empty list.
     */
    constructor(
            status: EmbroideryStatus = InitialStatus,
            listingResponseProperties: ListingResponseProperties? = null,
            searchTerm: String?,
            viewedProducts: List<Any> = emptyList()
    ) : this(
            status = status,
            listingResponseProperties = listingResponseProperties,
            selectedCategoryId = "",
            searchTerm = searchTerm,
            viewedProducts = viewedProducts
    )

    /**
     * Empty when the response, its metaCategory or that name is null.
     */
    val title: String
        get() = listingResponseProperties?.metaCategory?.name ?: ""

    val nextPageNumber: Int?
        get() {
            // Reading the var once keeps both lookups below on the same response object.
            val listingResponse = listingResponseProperties
            val pageCount = listingResponse?.pagination?.pageCount ?: 0
            val pageNumber = listingResponse?.listingRequest?.pageNumber ?: 0

            // Missing values count as 0, so with no response 0 < 0 gives null. Page 2 of 5 gives
            // 3, and page 5 of 5 gives null.
            return if (pageNumber < pageCount) {
                pageNumber + 1
            } else {
                null
            }
        }

    /**
     * Empty when there is no response or it has no products.
     */
    val productList: List<WidgetProductContent>
        get() = listingResponseProperties?.products ?: emptyList()

    val selectedFilters: ArrayList<Filters>?
        get() {
            // Null means no filter data at all, while an empty list means filters exist but none
            // qualify.
            val filters = listingResponseProperties?.filters ?: return null
            val selectedFilters = ArrayList<Filters>()
            filters.forEach { filter ->
                if (filter.isQuickFilter && !filter.detailItems.isNullOrEmpty()) {
                    selectedFilters.add(filter)
                }
            }
            return selectedFilters
        }

    val selectedFilterCount: Int
        get() {
            var count = 0
            // Counts selected detail items across every filter, quick or not; a null selected flag
            // counts as unselected.
            listingResponseProperties?.filters?.forEach { filter ->
                filter.detailItems?.forEach {
                    if (it.selected == true) {
                        count++
                    }
                }
            }
            // For example, filters with 1 and 2 selected items and a non-empty category id give 4.
            return if (selectedCategoryId.isNotEmpty()) {
                count + 1
            } else {
                count
            }
        }

    fun withProducts(productList: List<WidgetProductContent>): ListingViewState {
        val status = if (productList.isEmpty()) {
            EmptyStatus
        } else {
            ContentStatus
        }
        // The selected category is kept, so it still adds one to selectedFilterCount.
        return ListingViewState(
                status = status,
                listingResponseProperties = listingResponseProperties?.copy(products = productList.toMutableList()),
                selectedCategoryId = selectedCategoryId,
                searchTerm = searchTerm,
                viewedProducts = viewedProducts
        )
    }

    /** The items the product grid shows: the products loaded so far, every page's in order. */
    fun getWidgetItems(): List<WidgetProductContent> = productList

    /**
     * Also true when there is no response.
     */
    fun isProductListEmpty(): Boolean {
        return productList.isEmpty()
    }

    fun buildEmptyState(context: Context): StateInfo {
        val title = listingResponseProperties?.title
        val infoTitleText = if (title.isNullOrEmpty()) {
            // Used when the response title is null or empty; with no resources, the title is null.
            context.resources?.getString(R.string.listing_no_products_for_category)
        } else {
            // With no resources, the format string is "", so String.format returns "" whatever the
            // title.
            val formatText = context.resources?.getString(R.string.no_badge_product) ?: ""
            String.format(formatText, title)
        }

        // Both branches use the same image.
        return StateInfo(
                infoImage = R.drawable.ic_404,
                infoTitle = infoTitleText
        )
    }
}
