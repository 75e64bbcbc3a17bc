package app.common

import app.flow.mapping.ListingFlowCollector
import com.telvonia.v2.pdp.data.source.remote.ProductApiService
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase

/**
 * ListenerHolder's kind 6 (the liked products of the account's favourites tab), moved here: the
 * rest of ListenerHolder.kt is a grab-bag of unrelated kinds and stays out of the build. The ids
 * come from the device's favourites; each product's detail from the product service.
 */
class FavoriteProductsHolder(val useCase: FavoriteUseCase, val productApi: ProductApiService) {
    val favoritesFlow: ListingFlowCollector
        get() = ListingFlowCollector(useCase.favoriteRepository.local.favoriteProductIds(), this)
}
