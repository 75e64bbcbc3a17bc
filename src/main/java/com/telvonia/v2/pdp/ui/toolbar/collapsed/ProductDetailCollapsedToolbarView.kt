/*
 * Builds the product page's collapsed app bar: it inflates its layout, sends back, share, cart and
 * add or remove favorite taps to the ProductDetailHost set on it, and passes cart count, title,
 * title visibility and favorite state down to its child views. Each tap lambda reads the listener
 * only when the tap happens, so a host set after construction still gets taps, and with no host
 * set a tap does nothing.
 */
package com.telvonia.v2.pdp.ui.toolbar.collapsed

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import binding.ViewProductDetailCollapsedToolbarBinding
import views.inflateCustomView
import app.pdp.host.ProductDetailHost
import app.toolbar.ToolbarCartState
import utils.setOnClickAction
import product.detail2.ProductDetailToolbarTitleViewState

class ProductDetailCollapsedToolbarView(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs, 0) {
    val binding: ViewProductDetailCollapsedToolbarBinding =
        inflateCustomView(ViewProductDetailCollapsedToolbarBinding::inflate).apply {
            imageViewBack.setOnClickAction { productDetailToolbarViewListener?.onBackButtonClicked() }
            shareButtonProductDetail.setOnClickAction { productDetailToolbarViewListener?.onShareButtonClicked() }
            toolbarCart.onCartButtonClicked =
                { productDetailToolbarViewListener?.onCartButtonClicked() }
            favoriteView.onAddFavoriteClicked =
                { productDetailToolbarViewListener?.onAddFavoriteClicked() }
            favoriteView.onRemoveFavoriteClick =
                { productDetailToolbarViewListener?.onRemoveFavoriteClicked() }
        }

    var productDetailToolbarViewListener: ProductDetailHost? = null

    fun setToolbarCartViewState(toolbarCartViewState: ToolbarCartState) {
        // ToolbarCartView hides its badge unless the count is above zero: a count of 0 hides it,
        // and 3 shows "3".
        binding.toolbarCart.setViewState(toolbarCartViewState)
    }

    fun setToolbarTitleViewState(productDetailToolbarTitleViewState: ProductDetailToolbarTitleViewState?) {
        // A null title state is passed on to the title view as it is.
        binding.titleView.setViewState(productDetailToolbarTitleViewState)
    }

    fun setTitleVisible(isShow: Boolean) {
        binding.titleView.isVisible = isShow
    }

    fun setFavoriteState(isFavorite: Boolean) {
        binding.favoriteView.setChecked(isFavorite)
    }

    companion object {
        const val defaultToolbarValue = 0
    }
}
