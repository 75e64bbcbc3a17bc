/*
 * View state holding a single ProductHeaderInfo value.
 */
package app.pdp.state

import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo

data class ProductHeaderInfoViewState(
    val productHeaderInfo: ProductHeaderInfo
)
