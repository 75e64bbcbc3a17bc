/*
 * Loads product contents for a widget and decides whether a widget still needs them. The
 * repository's product flow is mapped on its data, and each product is converted together with the
 * widget's id. Each emission then becomes a copy of the given model. On success the copy stores
 * the products, possibly reordered. Any other result marks the copy FAILURE.
 */
package com.velvevex.repository.domain.widgets

import androidx.appcompat.widget.i_2
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import com.velvevex.repository.data.mapOnData
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.velvevex.repository.model.enums.WidgetType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.velvevex.repository.data.homeV2.repository.HomeRepository
import xl.WidgetUseCase
import zl.WidgetModel

/**
 * Both the mapper and the sorter are of the same type, i_2, but they are used through different
 * members: s for mapping and F for sorting.
 */
class ProductWidgetUseCase(
    private val homeRepository: HomeRepository,
    private val productMapper: i_2,
    private val productSorter: i_2
) : WidgetUseCase {

    override fun fetchWidgetContents(
        request: WidgetRequest,
        model: WidgetModel
    ): Flow<WidgetModel> {
        return homeRepository.fetchProductWidgetContents(request)
            .mapOnData { data ->
                data?.products.orEmpty().map {
                    // A null response or a null product list maps to an empty list rather than
                    // failing.
                    productMapper.s(it, model.widgetId)
                }
            }.map { result ->
                when (result) {
                    is am.SuccessResult -> {
                        // For a null or empty list, or a first product whose isAvailable is false
                        // or null, the list passes through unchanged. The emptiness check runs
                        // first so that first() never throws.
                        val data = result.data
                        // The list is only reordered when its first product is flagged.
                        val products = if (!data.isNullOrEmpty() && data.first().isAvailable == true) {
                            productSorter.F(data)
                        } else {
                            data
                        }
                        model.copy(status = WidgetStatus.SUCCESS, products = products)
                    }
                    else -> model.copy(status = WidgetStatus.FAILURE)
                }
            }
    }

    // True for a product widget whose products are not loaded yet.
    override fun shouldFetchContents(model: WidgetModel): Boolean {
        return PRODUCT_TYPES.contains(model.type) && model.products.isNullOrEmpty()
    }

    companion object {
        /**
         * Only these four types are fetched by this use case; other widget types are never claimed
         * here.
         */
        private val PRODUCT_TYPES = setOf(
            WidgetType.LISTING_PRODUCT, WidgetType.SLIDER_PRODUCT,
            WidgetType.SLIDER_MEDIUM_PRODUCT, WidgetType.SHOWCASE_PRODUCT
        )
    }
}
