/*
 * Holds the product info screen's installment visibility, selected tab and favorite flag.
 */
package app.pdp.productinfo2

import productinfo.ProductInfoTab

data class ProductInfoListViewState(
    val showInstallment: Boolean,
    val selectedTabIndex: ProductInfoTab,
    val isFavorite: Boolean,
)
