package source

import app.checkout.state.Result
import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.plp.source.remote.ListingApiService
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/** The listing service's calls, each answered as a [Result]: the reply's data, or its error. */
class ListingRemoteSource(private val service: ListingApiService) {

    suspend fun fetchListingProductWidgets(listingRequest: ListingRequest): Result =
        flowOf(service.fetchListingProductWidgets(listingRequest)).asResource().first()
}
