package app.flow.mapping

import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.domain.plp.model.FilterAttributeItem

/**
 * Pairs the filter attributes with the request they belong to; the request may be absent.
 */
data class ListingFilterViewState(
    val filterItemList: List<FilterAttributeItem>,
    val listingRequest: ListingRequest?
)
