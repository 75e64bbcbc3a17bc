/*
 * Groups headline product fields in a data class where every property has a default, so
 * ProductMainInfo() builds an empty instance. In that instance name, brand and brandUrl are empty
 * strings and the rest are null.
 */
package product.state

import com.telvonia.v2.pdp.domain.model.Facet
import com.velvevex.repository.domain.product.model.ProductRating

data class ProductMainInfo(
    val name: String = "",
    val brand: String = "",
    val brandUrl: String = "",
    val rating: ProductRating? = null,
    val installmentOptionsInfoText: String? = null,
    val facets: List<Facet>? = null,
    val warning: String? = null,
    val productId: String? = null,
    val productionPlace: String? = null,
    val plannedDeliveryInfo: String? = null,
    val isEmbroideryEligible: Boolean? = null,
)
