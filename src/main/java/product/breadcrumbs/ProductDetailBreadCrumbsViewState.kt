/*
 * Wraps a read-only list of BreadCrumbsItem, so data-class equality compares the whole list.
 */
package product.breadcrumbs

data class ProductDetailBreadCrumbsViewState(
    val breadCrumbs: List<BreadCrumbsItem>,
)
