package app.flow.mapping

import app.common.FavoriteProductsHolder
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDetailRequest
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The favourites flow of ListenerHolder (its kind 10): each set of liked product ids becomes the
 * tab's rows, each product's detail fetched for the selected store. A product whose detail can't
 * be had is left out; the price is the selected variant's, else the first's.
 */
class ListingFlowCollector(
    private val upstream: Flow<Set<String>>,
    private val holder: FavoriteProductsHolder
) : Flow<List<WishlistProducts>?> {
    override suspend fun collect(collector: FlowCollector<List<WishlistProducts>?>) {
        upstream.collect { ids ->
            val storeId = holder.useCase.favoriteRepository.storeUseCase.getSelectedStoreId().orEmpty()
            collector.emit(ids.mapNotNull { productOf(storeId, it) })
        }
    }

    private suspend fun productOf(storeId: String, productId: String): WishlistProducts? {
        val detail = try {
            holder.productApi.fetchProductDetail(ProductDetailRequest(storeId, productId)).body()?.data
        } catch (e: IOException) {
            null
        } ?: return null
        val variant = detail.productVariants?.let { variants -> variants.firstOrNull { it.isSelected == true } ?: variants.firstOrNull() }
        return WishlistProducts(
            productId = detail.productId ?: productId,
            productName = detail.name,
            imageList = detail.images,
            price = variant?.price,
            categories = detail.categories
        )
    }
}
