/*
 * Exposes one listing fetch as a flow and hands it to remoteFlow with true; the data source call
 * sits inside the flow builder.
 */
package com.velvevex.repository.data.plp.repository

import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.data.remoteFlow
import kotlinx.coroutines.flow.flow
import source.ListingRemoteSource

class ListingRepositoryImpl(
    private val dataSource: ListingRemoteSource
) {
    /**
     * Fetch Product widgets with pagination.
     *
     * @param listingRequest Request information
     */
    fun fetchListingProductWidgets(listingRequest: ListingRequest) = remoteFlow(flow {
        // Runs only when the flow is collected and emits exactly one result.
        emit(dataSource.fetchListingProductWidgets(listingRequest = listingRequest))
    }, true)

}
