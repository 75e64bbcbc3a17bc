package com.velvevex.account.ui.favorite.main

import androidx.lifecycle.viewModelScope
import com.telvonia.androidcore.coroutines.safeLaunch

class TabSelectedObserver constructor(private val fragment: AccountFavoriteMainFragment) : (Boolean) -> Unit {
    override fun invoke(isLikedTabSelected: Boolean) {
        // False emissions are ignored.
        if (isLikedTabSelected) {
            fragment.getBinding().pager.currentItem = 0
            // Kept out: a second copy: the liked tab's page (AccountFavoriteDetailFragment, isLikedList) loads the
            // liked products itself (its view model's loadData, over FavoriteProductsHolder); dataSource and
            // observeOnFavoriteProductsTabSelected are declared in no form:
            // with(fragment.viewModel) {
            //     // The previous load is cancelled first, so repeated selections never run two loads
            //     // at once.
            //     dataSource?.cancel()
            //     dataSource = safeLaunch(job = viewModelScope, block = observeOnFavoriteProductsTabSelected())
            // }
        }
    }
}
