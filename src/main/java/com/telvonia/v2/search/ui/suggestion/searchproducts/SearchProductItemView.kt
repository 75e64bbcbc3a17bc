/*
 * Shows one suggested product as a card with its name, image, an optional delete button, a color
 * count chip and a price area, all filled in by setViewState. The card does nothing on a click
 * itself; it passes the product id to the two nullable callbacks, which the adapter assigns on
 * each bind.
 */
package com.telvonia.v2.search.ui.suggestion.searchproducts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import binding.ViewSearchProductCardItemBinding
import app.common3.loadScaledImageDefault
import app.common3.replaceImageSize
import app.search.suggestion2.SearchProductItemViewState
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceViewState
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceViewState
import utils.setOnClickAction
import views.inflateCustomView

class SearchProductItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    private val binding = inflateCustomView(ViewSearchProductCardItemBinding::inflate)

    var onProductCardClicked: ((String) -> Unit)? = null
    var onDeleteProductClicked: ((String) -> Unit)? = null

    /**
     * Every call rebinds each field, so a recycled view takes on the new product's data.
     */
    fun setViewState(searchProductItemViewState: SearchProductItemViewState) {
        binding.apply {
            val product = searchProductItemViewState.product

            nameText.text = product.name

            // The first image is used, or null when the list is null or empty, and it goes through
            // replaceImageSize with "300/300" before loading.
            image.loadScaledImageDefault(
                replaceImageSize(product.images?.firstOrNull()?.toString(), "300/300"),
                ImageView.ScaleType.FIT_CENTER
            )

            deleteButton.apply {
                visibility = if (searchProductItemViewState.isDeleteIconVisible) View.VISIBLE else View.GONE

                // This click lambda is rebuilt on each call, so it always reports the id of the
                // product bound most recently.
                setOnClickAction { onDeleteProductClicked?.invoke(searchProductItemViewState.product.productId) }
            }

            colorChip.apply {
                // A count of 0 hides the chip, but its text is still set, to "0".
                visibility = if (product.colorCount > 0) View.VISIBLE else View.GONE
                setColorCount(product.colorCount.toString())
            }
            val priceModel = product.priceModel
            promotionPriceView.apply {
                // The two price views use opposite checks on promotionPrice, so exactly one is
                // visible. A null priceModel or an empty promotion price shows only the vertical
                // view.
                visibility = if (!priceModel?.promotionPrice.isNullOrEmpty()) View.VISIBLE else View.GONE
                setViewState(ProductCardPromotionPriceViewState(priceModel, product.pricePromotionText))
            }
            verticalPriceView.apply {
                visibility = if (priceModel?.promotionPrice.isNullOrEmpty()) View.VISIBLE else View.GONE
                setViewState(ProductCardVerticalPriceViewState(priceModel))
            }

            root.setOnClickAction { onProductCardClicked?.invoke(searchProductItemViewState.product.productId) }
        }
    }
}
