/*
 * Fills a product preview card from one WidgetProductContent, with a ProductItemViewState built
 * from the same content supplying the ribbon texts and the price views' image size. Whether
 * priceModel holds a non-empty promotionPrice drives both the name's line count and which of the
 * two price views shows. Every toggled child gets its visibility set on each call, so calling
 * setViewState again with other content resets what an earlier call hid.
 */
package com.telvonia.v2.productpreview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import binding.ViewProductPreviewCardBinding
import com.telvonia.v2.R
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceViewState
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceViewState
import extensions.applyImageSize
import views.inflateCustomView
import app.ui.product.ProductItemViewState
import productimage.ProductSingleOrSliderImageViewState
import app.home.widget.WidgetProductContent

class ProductPreviewCardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding = inflateCustomView(ViewProductPreviewCardBinding::inflate)

    fun setViewState(widgetProductContent: WidgetProductContent) {
        val content = ProductItemViewState(widgetProductContent)

        binding.imageView.setViewState(
            ProductSingleOrSliderImageViewState(
                false,
                widgetProductContent.images ?: listOf<String>(),
                "300/300",
                binding.imageView.resources.getDimensionPixelSize(R.dimen.product_preview_card_image_width),
                binding.imageView.resources.getDimensionPixelSize(R.dimen.product_preview_card_image_height),
            ),
        )
        binding.colorChip.run {
            // For example, colorCount 1 hides the chip and 3 shows it reading "3"; the text is set
            // even while hidden.
            val colorCount = widgetProductContent.colorCount
            // The hidden chip keeps its space in the layout
            isInvisible = colorCount <= 1
            setColorCount("$colorCount")
        }
        binding.firstPromotion.run {
            // An empty first-line text hides the ribbon, though the empty text is still passed on.
            isVisible = content.firstLineText().isNotEmpty()
            setRibonText(content.firstLineText())
        }
        binding.secondPromotion.run {
            isVisible = content.secondLineText().isNotEmpty()
            setRibonText(content.secondLineText())
        }

        binding.ratingBar.run {
            val data = widgetProductContent.rating

            // A null rating hides the bar yet still reaches setRatingData.
            isVisible = data != null
            setRatingData(data)
        }

        binding.nameText.run {
            text = widgetProductContent.name
            val promotionPrice = widgetProductContent.priceModel?.promotionPrice
            val hasPromotionPrice = !promotionPrice.isNullOrEmpty()
            // Equal min and max lines fix the name's height: one line beside a promotion price,
            // two otherwise.
            maxLines = if (hasPromotionPrice) 1 else 2
            minLines = if (hasPromotionPrice) 1 else 2
        }

        binding.promotionPriceView.run {
            val price = widgetProductContent.priceModel?.promotionPrice

            // This view and verticalPriceView use opposite tests on the same price, so exactly one
            // of them is visible.
            isVisible = !price.isNullOrEmpty()
            setViewState(
                ProductCardPromotionPriceViewState(
                    widgetProductContent.priceModel,
                    widgetProductContent.pricePromotionText,
                ),
            )
            // Both price views get the same size from content.imageSize.
            applyImageSize(content.imageSize(context))
        }

        binding.verticalPriceView.run {
            val price = widgetProductContent.priceModel?.promotionPrice

            isVisible = price.isNullOrEmpty()
            setViewState(
                ProductCardVerticalPriceViewState(
                    widgetProductContent.priceModel,
                ),
            )
            applyImageSize(content.imageSize(context))
        }
    }
}
