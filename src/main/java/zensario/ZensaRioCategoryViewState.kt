/*
 * Holds one category's code, name, description, optional pagination and first products.
 */
package zensario

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse

data class ZensaRioCategoryViewState(
    val pagination: WidgetPaginationResponse?,
    val categoryCode: String,
    val description: String,
    val categoryName: String,
    val initialProducts: List<ZensaRioProductCardViewState>,
)
