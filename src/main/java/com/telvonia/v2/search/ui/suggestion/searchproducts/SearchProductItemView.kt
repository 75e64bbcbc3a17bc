package com.telvonia.v2.search.ui.suggestion.searchproducts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import binding.ViewSearchProductCardItemBinding
import functions.Callback
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceViewState
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceViewState
import app.common3.CommonUtils
import extensions.loadScaledImageDefault
import app.common3.replaceImageSize
import app.search.suggestion2.SearchProductItemViewState
import views.ViewUtils

/**
 * Search suggestion card for one product. Each setViewState call rebinds every field and click
 * target, so a recycled view takes on the new product's data.
 */
class SearchProductItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    private val binding = ViewUtils.inflateCustomView(this, ViewSearchProductCardItemBinding::inflate)

    var onProductCardClicked: Callback? = null
    var onDeleteProductClicked: Callback? = null

    fun setViewState(searchProductItemViewState: SearchProductItemViewState) {
        binding.apply {
            val product = searchProductItemViewState.product

            nameText.text = product.name

            // Only the first image is used, with size "300/300"; a product without images passes
            // null here.
            image.loadScaledImageDefault(
                source = product.images?.firstOrNull().replaceImageSize("300/300"),
                scaledType = ImageView.ScaleType.FIT_CENTER
            )

            deleteButton.apply {
                visibility = if (searchProductItemViewState.deleteIconVisible) View.VISIBLE else View.GONE

                // Listeners are reset on each bind so clicks report the current product. The
                // callback is read at click time, so assigning it after this call still works.
                CommonUtils.setOnClickAction(
                    view = this,
                    listener = { onDeleteProductClicked?.invoke(searchProductItemViewState.product) }
                )
            }

            colorChip.apply {
                visibility = if (product.colorCount > 0) View.VISIBLE else View.GONE
                setColorCount(product.colorCount.toString())
            }

            val priceModel = product.priceModel

            // The promotion price view shows when a promotion price exists, the vertical price view otherwise.
            promotionPriceView.apply {
                visibility = if (!priceModel?.promotionPrice.isNullOrEmpty()) View.VISIBLE else View.GONE
                setViewState(
                    ProductCardPromotionPriceViewState(
                        priceModel = priceModel,
                        pricePromotionText = product.pricePromotionText
                    )
                )
            }

            verticalPriceView.apply {
                // This is the exact negation of the promotion check, so exactly one price view
                // shows. A null priceModel counts as no promotion.
                visibility = if (priceModel?.promotionPrice.isNullOrEmpty()) View.VISIBLE else View.GONE
                setViewState(
                    ProductCardVerticalPriceViewState(
                        priceModel = priceModel
                    )
                )
            }

            CommonUtils.setOnClickAction(
                view = root,
                listener = { onProductCardClicked?.invoke(searchProductItemViewState.product) }
            )
        }
    }
}
