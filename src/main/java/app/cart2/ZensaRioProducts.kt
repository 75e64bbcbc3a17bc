/*
 * Bundles a category's code, name and description with untyped product lists and pagination data
 * that may be null.
 */
package app.cart2

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse

data class ZensaRioProducts(
    val pagination: WidgetPaginationResponse?,
    val categoryCode: String,
    val description: String,
    val categoryName: String,
    val productLists: List<Any>
)
