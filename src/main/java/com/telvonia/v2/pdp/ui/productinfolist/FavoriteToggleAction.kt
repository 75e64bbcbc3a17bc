/*
 * Adds the fragment's product to favorites when mode is 0, and removes it for any other mode.
 */
package com.telvonia.v2.pdp.ui.productinfolist

class FavoriteToggleAction(
    private val fragment: ProductInfoListFragment,
    private val mode: Int
) : () -> Unit {

    override operator fun invoke() {
        when (mode) {
            0 -> fragment.viewModel.onAddFavorite()
            else -> fragment.viewModel.onRemoveFavorite()
        }
    }
}
