package app.flow.mapping

import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.domain.plp.model.Filters

/**
 * Pairs the listing's filters with the request they belong to; the request may be absent.
 */
data class ListingFilterViewState(
    val filterItemList: List<Filters>,
    val listingRequest: ListingRequest?
)
