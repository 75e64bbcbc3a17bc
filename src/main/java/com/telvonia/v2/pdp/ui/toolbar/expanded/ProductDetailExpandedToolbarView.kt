/*
 * Builds the expanded product page toolbar, which sends back, share, cart and favorite taps to the
 * ProductDetailHost set on it. It has no title, and callers can only set its cart count and
 * favorite state.
 */
package com.telvonia.v2.pdp.ui.toolbar.expanded

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ViewProductDetailExpandedToolbarBinding
import views.inflateCustomView
import app.pdp.host.ProductDetailHost
import app.toolbar.ToolbarCartState
import utils.setOnClickAction

class ProductDetailExpandedToolbarView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    val binding: ViewProductDetailExpandedToolbarBinding =
        inflateCustomView(ViewProductDetailExpandedToolbarBinding::inflate).apply {
            backButtonProductDetail.setOnClickAction {
                productDetailToolbarViewListener?.onBackButtonClicked()
            }
            shareButtonProductDetail.setOnClickAction {
                productDetailToolbarViewListener?.onShareButtonClicked()
            }
            toolbarCart.onCartButtonClicked = { productDetailToolbarViewListener?.onCartButtonClicked() }
            favoriteView.onAddFavoriteClicked =
                { productDetailToolbarViewListener?.onAddFavoriteClicked() }
            favoriteView.onRemoveFavoriteClick =
                { productDetailToolbarViewListener?.onRemoveFavoriteClicked() }
        }
    /**
     * The tap lambdas read this only when a tap happens, so it can be set or swapped at any time;
     * while it is null, taps are dropped.
     */
    var productDetailToolbarViewListener: ProductDetailHost? = null

    /**
     * This toolbar has its own cart view, so a count set here does not show in any other toolbar's
     * badge.
     */
    fun setToolbarCartViewState(toolbarCartViewState: ToolbarCartState) {
        binding.toolbarCart.setViewState(toolbarCartViewState)
    }


    fun setFavoriteState(isFavorite: Boolean) {
        binding.favoriteView.setChecked(isFavorite)
    }

    companion object {
        const val defaultToolbarValue = 0
    }
}
