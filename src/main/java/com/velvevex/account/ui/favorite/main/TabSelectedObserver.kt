package com.velvevex.account.ui.favorite.main

import androidx.lifecycle.viewModelScope
import com.telvonia.androidcore.coroutines.safeLaunch

class TabSelectedObserver constructor(private val fragment: AccountFavoriteMainFragment) : (Boolean) -> Unit {
    override fun invoke(isLikedTabSelected: Boolean) {
        // False emissions are ignored.
        if (isLikedTabSelected) {
            fragment.getBinding().pager.currentItem = 0
            // Left out until the view model loads the liked products (dataSource, observeOnFavoriteProductsTabSelected):
            // with(fragment.viewModel) {
            //     // The previous load is cancelled first, so repeated selections never run two loads
            //     // at once.
            //     dataSource?.cancel()
            //     dataSource = safeLaunch(job = viewModelScope, block = observeOnFavoriteProductsTabSelected())
            // }
        }
    }
}
