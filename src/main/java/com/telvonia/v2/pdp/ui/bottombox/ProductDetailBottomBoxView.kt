/*
 * Shows the product's price and add-to-cart button when it is in stock, and otherwise a card whose
 * tap fires the notify-when-in-stock callback. Each state update rebuilds the price state from the
 * bottom-box state and switches visibility. The cart button's state and listener are set
 * separately, through methods that forward to the button view.
 */
package com.telvonia.v2.pdp.ui.bottombox

import pdp.addtocart.AddToCartButtonListener
import pdp.addtocart.AddToCartButtonViewState
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import product.detail.ProductDetailBottomBoxViewState
import com.telvonia.v2.databinding.ViewProductDetailBottomBoxBinding
import utils.setOnClickAction
import views.inflateCustomView
import app.ui.price.ProductPriceViewState

class ProductDetailBottomBoxView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_COUNT) {

    var onNotifyWhenProductInStockClicked: (() -> Unit)? = null

    private val binding = inflateCustomView(ViewProductDetailBottomBoxBinding::inflate)

    init {
        // The callback is read at tap time, so it may be set after construction; while it is null,
        // the tap is ignored.
        binding.card.setOnClickAction {
            onNotifyWhenProductInStockClicked?.invoke()
        }
    }

    private fun setProductPriceViewState(productPriceViewState: ProductPriceViewState) {
        binding.productPrice.setProductPriceViewState(productPriceViewState)
    }

    fun setAddToCartButtonViewState(addToCartButtonViewState: AddToCartButtonViewState) {
        binding.addToCartButton.setViewState(addToCartButtonViewState)
    }

    fun setAddToCartClickListener(addToCartButtonListener: AddToCartButtonListener) {
        binding.addToCartButton.addToCartButtonListener = addToCartButtonListener
    }

    fun setViewState(productDetailBottomBoxViewState: ProductDetailBottomBoxViewState) {
        productDetailBottomBoxViewState.let {
            // The price view gets only the price entity and promotion text; the stock flag is used
            // just for visibility below.
            val productPriceViewState = ProductPriceViewState(
                priceEntity = productDetailBottomBoxViewState.priceEntity,
                promotionPriceText = productDetailBottomBoxViewState.promotionPriceText,
            )

            setProductPriceViewState(productPriceViewState = productPriceViewState)

            // The notify card takes the place of the price and cart button unless the product is in stock
            binding.apply {
                // A null isInStock counts as out of stock: the card shows and the price and button
                // hide, so exactly one of the two areas is visible.
                card.isVisible = productDetailBottomBoxViewState.isInStock != true
                productPrice.isVisible = productDetailBottomBoxViewState.isInStock == true
                addToCartButton.isVisible = productDetailBottomBoxViewState.isInStock == true
            }
        }
    }

    companion object {
        private const val DEFAULT_COUNT = 0
    }
}
