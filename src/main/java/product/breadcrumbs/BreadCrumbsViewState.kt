package product.breadcrumbs

import product.state.BreadCrumb

/**
 * The product page's category path (ProductDetailBreadCrumbsView).
 */
data class BreadCrumbsViewState(
    val breadCrumbs: List<BreadCrumb>
)
