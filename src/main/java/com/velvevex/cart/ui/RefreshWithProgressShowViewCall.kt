/*
 * Fetches the cart with a Loading argument and collects results through
 * RefreshWithProgressShowViewCollector.
 */
package com.velvevex.cart.ui

import result.Loading

internal suspend fun CartViewModel.refreshWithProgressShowViewCall(){
    cartFetchInteractor.execute(Loading())
        .collect(RefreshWithProgressShowViewCollector(this))
}
