/*
 * Copies a ListingArguments into a ListingRequest field by field, using named arguments.
 * isQuickOrder becomes quickOrder and url becomes plpUrl; every other name matches.
 */
package listingrequest

import com.telvonia.v2.plp.ListingArguments
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest

/** Builds the listing service's request from the arguments a listing was opened with. */
class ListingRequestBuilder {

    /**
     * No field is checked or defaulted here: each value passes through as the arguments hold it.
     */
    fun build(arguments: ListingArguments): ListingRequest = ListingRequest(
        categoryId = arguments.categoryId,
        quickOrder = arguments.isQuickOrder,
        filterList = arguments.filterList,
        maxPrice = arguments.maxPrice,
        manufacturer = arguments.manufacturer,
        minPrice = arguments.minPrice,
        orderBy = arguments.orderBy,
        pageNumber = arguments.pageNumber,
        searchTerm = arguments.searchTerm,
        storeId = arguments.storeId,
        searchSource = arguments.searchSource,
        plpUrl = arguments.url,
    )
}
