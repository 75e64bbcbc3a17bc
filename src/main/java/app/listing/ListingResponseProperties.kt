/*
 * Holds the data of one listing response: pagination, category metadata, title, count, sorting and
 * filter options, products and the ListingRequest.
 */
package app.listing

import app.home.widget.WidgetProductContent
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.domain.plp.model.SortingTypeItem

/**
 * Only products is a var, so it can be replaced after construction.
 */
data class ListingResponseProperties(
    val pagination: ListingPagination?,
    val metaCategory: MetaCategory?,
    val title: String,
    val count: Int,
    val sortingTypeItems: MutableList<SortingTypeItem>?,
    val filters: MutableList<Filters>?,
    var products: MutableList<WidgetProductContent>?,
    val listingRequest: ListingRequest,
)
