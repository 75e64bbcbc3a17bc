/*
 * Shows a product's price block from a ProductPriceViewState in one of two layouts: a promotion
 * layout or a regular one with a discount rate and old price. setProductPriceViewState reads
 * hasPromotionPriceText once and uses it to set the visibility, text and, for the main price, text
 * size of each bound child view. The binding is created when the view is constructed, so it is
 * ready before any call. With a null priceEntity nothing is touched, so the views keep whatever
 * they showed before.
 */
package com.telvonia.v2.pdp.ui.bottombox.price

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.AutoSizeableTextView
import androidx.core.widget.TextViewCompat
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailPriceBinding
import extensions.formatOldPrice
import app.common3.strikeThrough
import app.ui.price.ProductPriceViewState
import views.inflateCustomView

class ProductPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = inflateCustomView(this, ViewProductDetailPriceBinding::inflate)

    fun setProductPriceViewState(productPriceViewState: ProductPriceViewState) {
        with(productPriceViewState) {
            // A null priceEntity skips the whole block, so every child keeps its previous text and
            // visibility.
            this.priceEntity?.let { priceEntity ->
                val hasPromotionText = hasPromotionPriceText

                // discount view
                binding.discountView.apply {
                    // The discount appears only in the regular layout and only with a non-empty
                    // rate.
                    visibility = if (hasPromotionText || priceEntity.discountRate.isNullOrEmpty())
                        View.GONE else View.VISIBLE
                    // The text is set even when the view is hidden. A rate of "20" gives "%20",
                    // and a null rate gives just "%".
                    text = "%${priceEntity.discountRate.orEmpty()}"
                }

                // The separator uses the same condition as the discount view, so the two always
                // appear and hide together.
                binding.discountSeparator.visibility = if (hasPromotionText || priceEntity.discountRate.isNullOrEmpty())
                    View.GONE else View.VISIBLE

                // price view
                binding.priceView.apply {
                    this.text = priceEntity.formattedValue.orEmpty()
                    // The price view shows only in the promotion layout, where it holds the
                    // regular formatted value next to the promotion price.
                    visibility = if (hasPromotionText)
                        View.VISIBLE else View.GONE
                }

                // old price view
                binding.oldPriceView.apply {
                    // The old price shows only without promotion text and with a non-empty
                    // oldPrice. Its string is passed through strikeThrough.
                    visibility = if (hasPromotionText || priceEntity.oldPrice.isNullOrEmpty())
                        View.GONE else View.VISIBLE
                    text = formatOldPrice(priceEntity.oldPrice.orEmpty(), priceEntity.currency.orEmpty()).toString().strikeThrough()
                }

                // promotion price view
                binding.promotionPriceView.apply {
                    this.text = promotionPriceText.orEmpty()
                    visibility = if (hasPromotionText)
                        View.VISIBLE else View.GONE
                }

                // old price divider
                binding.oldPriceDivider.apply {
                    visibility = if (hasPromotionText)
                        View.VISIBLE else View.GONE
                }

                // main price view
                binding.mainPriceView.apply {

                    // With promotion text the size is default. Without promotion text, an empty or
                    // null oldPrice gives large and a present oldPrice gives default. For example,
                    // no promotion and an oldPrice of "" picks large_text_size.
                    val textSize = if (hasPromotionText)
                        context.resources.getDimension(R.dimen.default_text_size)
                    else
                        if (priceEntity.oldPrice.isNullOrEmpty())
                            context.resources.getDimension(R.dimen.large_text_size)
                        else
                            context.resources.getDimension(R.dimen.default_text_size)

                    // getDimension already returns pixels, so the size is applied in PX to avoid
                    // scaling it a second time.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                    // From API 27 up, uniform autosizing is enabled through TextViewCompat. Below
                    // that, it is enabled only if the view implements AutoSizeableTextView.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            this,
                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                        );
                    } else if (this is AutoSizeableTextView) {
                        this.setAutoSizeTextTypeWithDefaults(
                            AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
                        );
                    }

                    // The main price holds promotionPrice in the promotion layout and
                    // formattedValue otherwise. A null value becomes empty text.
                    this.text = if (hasPromotionText)
                        priceEntity.promotionPrice.orEmpty()
                    else
                        priceEntity.formattedValue.orEmpty()
                }
            }
        }
    }
}
