/*
 * Lays out a vertical price block from one nullable price entity per setViewState call. The block
 * holds a discount rate with its icon, a struck-through old price formatted with the item's
 * currency, and the current price. Auto-sizing applies only to price ranges.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.ui.binding3.ViewProductCardVerticalPriceBinding
import app.common3.formatPrice
import app.common3.strikeThrough
import views.inflateCustomView

class ProductCardVerticalPriceView
(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewProductCardVerticalPriceBinding::inflate)

    fun setViewState(viewState: ProductCardVerticalPriceViewState) {
        val item = viewState.item

        val rateText = item?.discountRate

        // A null or empty rate hides both the rate text and the icon. Otherwise a rate of 20 shows
        // as %20.
        binding.discountRate.isVisible = !rateText.isNullOrEmpty()
        binding.discountRate.text = "%${rateText.orEmpty()}"

        binding.discountIcon.isVisible = !rateText.isNullOrEmpty()

        val oldPrice = item?.oldPrice
        // isInvisible keeps the old price's layout space reserved when it is absent, whereas
        // isVisible would collapse that space.
        binding.oldPrice.isInvisible = oldPrice.isNullOrEmpty()
        binding.oldPrice.text = oldPrice.orEmpty().formatPrice(item?.currency.orEmpty()).toString().strikeThrough()

        // Price ranges are auto-sized to fit; single prices keep their fixed size
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.price,
            if (item?.isPriceRange == true) TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM else TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE,
        )
        // A null item clears the price text.
        binding.price.text = item?.formattedValue ?: ""
    }
}
