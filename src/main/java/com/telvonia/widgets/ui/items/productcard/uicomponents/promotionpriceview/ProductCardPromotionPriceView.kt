/*
 * Renders one price entity as a regular price, a promotion price and a label. Each setViewState
 * call fully replaces all three texts from the given state.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.ViewProductCardPromotionPriceBinding
import views.inflateCustomView

class ProductCardPromotionPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding =
        inflateCustomView(ViewProductCardPromotionPriceBinding::inflate)

    fun setViewState(viewState: ProductCardPromotionPriceViewState) {
        // A null item blanks both price texts, so values from a previous state are not left on
        // screen.
        with(viewState.item) {
            binding.price.text = this?.formattedValue.orEmpty()
            binding.promotionPrice.text = this?.promotionPrice.orEmpty()
        }
        binding.label.text = viewState.promotionPriceText.orEmpty()
    }
}
