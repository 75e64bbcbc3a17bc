/*
 * Wraps a ProductAllInfoAndFacets as the single value of a view state.
 */
package product.info

import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacets

data class ProductAllInfoAndFacetsViewState(
    val productAllInfoAndFacets: ProductAllInfoAndFacets,
)
