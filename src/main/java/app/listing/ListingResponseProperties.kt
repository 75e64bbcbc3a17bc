package app.listing

import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest

/**
 * products is the only reassignable property; the other lists are mutable, but their references
 * are fixed.
 */
data class ListingResponseProperties(
    val pagination: ListingPagination?,
    val metaCategory: MetaCategory?,
    val title: String,
    val count: Int,
    val sortingTypeItems: MutableList<ListingSortingTypeItem>?,
    val filters: MutableList<Filter>?,
    var products: MutableList<Product>?,
    val listingRequest: ListingRequest,
)
