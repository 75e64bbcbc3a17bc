package com.velvevex.account.ui.favorite.main

import androidx.lifecycle.viewModelScope
import com.telvonia.androidcore.coroutines.safeLaunch

class TabSelectedObserver constructor(private val fragment: AccountFavoriteMainFragment) : (Boolean) -> Unit {
    override fun invoke(isLikedTabSelected: Boolean) {
        // False emissions are ignored.
        if (isLikedTabSelected) {
            fragment.getBinding().pager.currentItem = 0
            // Kept out: a second copy of the liked tab page's own load, which does this (AccountFavoriteDetailFragment
            // with isLikedList loads the liked products through its view model's loadData, over
            // FavoriteProductsHolder); dataSource and observeOnFavoriteProductsTabSelected are that load's names in
            // another version of the app:
            // with(fragment.viewModel) {
            //     // The previous load is cancelled first, so repeated selections never run two loads
            //     // at once.
            //     dataSource?.cancel()
            //     dataSource = safeLaunch(job = viewModelScope, block = observeOnFavoriteProductsTabSelected())
            // }
        }
    }
}
