/*
 * On a successful add-to-favorites response, sends the current product's cart info to marketing
 * analytics; the response itself goes unused.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.model.entities.BaseResponseMessage

class AddFavoriteAction(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(response: BaseResponseMessage) {
        val cartProductInfo = viewModel.createCartProductInfo()
        viewModel.marketingAnalytics.trackAddToFavorites(cartProductInfo)
    }
}
