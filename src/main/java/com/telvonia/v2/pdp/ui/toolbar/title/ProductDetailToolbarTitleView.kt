/*
 * Shows a product's brand, in bold, and its name as one line of text beside an image loaded from
 * the state's image URL. The owner calls setViewState with each new state.
 */
package com.telvonia.v2.pdp.ui.toolbar.title

import com.telvonia.v2.databinding.ViewProductDetailToolbarTitleBinding
import app.common3.loadScaledImageDefault
import product.detail2.ProductDetailToolbarTitleViewState
import views.inflateCustomView
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

class ProductDetailToolbarTitleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {
    var onClickListener: (() -> Unit)? = null

    private val binding = inflateCustomView(ViewProductDetailToolbarTitleBinding::inflate)

    fun setViewState(productDetailToolbarTitleViewState: ProductDetailToolbarTitleViewState?) {
        // A null state returns without touching the views, so whatever was shown before stays.
        productDetailToolbarTitleViewState?.run {
            binding.run {
                textView.text = SpannableStringBuilder().apply {
                    val brand = brand.orEmpty()
                    append(brand)
                    // Bold spans indices 0 until brand.length, so only the brand is bold. For
                    // brand "Acme" and name "Kettle" the text is "Acme Kettle", with 0..4 bold.
                    setSpan(
                        StyleSpan(Typeface.BOLD), 0, brand.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD), 0, brand.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(" ")
                    append(productName.orEmpty())
                }

                imageView.loadScaledImageDefault(imageUrl.orEmpty(), ImageView.ScaleType.CENTER_INSIDE)
            }
        }
    }
}
