/*
 * Shows up to three text stamps and three image stamps for a product, filling slot 0, 1 and 2 from
 * the matching index of the view state's text and image lists. A slot with no entry, or with empty
 * text or an empty URL, is hidden. Clicking a visible stamp passes that slot's deeplink, which may
 * be null, to onStampClickListener. Each setViewState call rebinds all six slots, and the click
 * handlers read the view state given to that call.
 */
package com.telvonia.v2.pdp.ui.stamps

import app.common3.loadScaledImageDefault
import utils.setOnClickAction
import app.common3.splitByUnderscore
import views.inflateCustomView
import views.resolveThemeColor
import com.telvonia.v2.R
import binding.ViewProductDetailStampBinding
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import productdetail.ProductDetailStampViewState

class ProductDetailStampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewProductDetailStampBinding::inflate)

    var onStampClickListener: ((String?) -> Unit)? = null

    /**
     * A null state returns without touching any view, so the stamps from the previous call stay on
     * screen.
     */
    fun setViewState(productDetailStampViewState: ProductDetailStampViewState?) {
        productDetailStampViewState?.let {
            with(binding) {
                bindStampText(
                    cardView = materialCardStampText1,
                    textView = textViewStamp1,
                    viewState = productDetailStampViewState,
                    index = 0
                )
                bindStampText(
                    cardView = materialCardStampText2,
                    textView = textViewStamp2,
                    viewState = productDetailStampViewState,
                    index = 1
                )
                bindStampText(
                    cardView = materialCardStampText3,
                    textView = textViewStamp3,
                    viewState = productDetailStampViewState,
                    index = 2
                )
                bindStampImage(
                    imageView = imageViewStamp1,
                    viewState = productDetailStampViewState,
                    index = 0
                )
                bindStampImage(
                    imageView = imageViewStamp2,
                    viewState = productDetailStampViewState,
                    index = 1
                )
                bindStampImage(
                    imageView = imageViewStamp3,
                    viewState = productDetailStampViewState,
                    index = 2
                )
            }
        }
    }

    private fun bindStampImage(
        imageView: AppCompatImageView,
        viewState: ProductDetailStampViewState,
        index: Int
    ) {
        // getOrNull turns a null list or a list with fewer entries than index + 1 into an empty
        // URL, which hides the image below.
        val imageUrl = viewState.stampImages?.getOrNull(index)?.imageUrl.orEmpty()
        imageView.loadScaledImageDefault(imageUrl)
        imageView.isVisible = imageUrl.isNotEmpty()
        // The listener is read when the click happens, so it can be assigned after binding. It
        // reports this slot's deeplink.
        imageView.setOnClickAction {
            onStampClickListener?.invoke(viewState.stampImages?.getOrNull(index)?.deeplink)
        }
    }

    private fun bindStampText(
        cardView: MaterialCardView,
        textView: AppCompatTextView,
        viewState: ProductDetailStampViewState,
        index: Int
    ) {
        val stampText = viewState.stampTexts?.getOrNull(index)?.text.orEmpty()
        // Each piece from splitByUnderscore goes on its own line, so a two-piece stamp text shows
        // as two stacked lines.
        textView.text = stampText.splitByUnderscore().joinToString("\n")
        // A null textColor falls back to the theme attribute; a string that Color.parseColor
        // cannot read throws IllegalArgumentException instead of falling back.
        textView.setTextColor(
            viewState.stampTexts?.getOrNull(index)?.textColor?.let { Color.parseColor(it) }
                ?: resolveThemeColor(R.attr.badgeProductDetailStampTextColor, textView.context)
        )
        // Visibility depends only on the text, so a slot with colors but empty text stays hidden.
        cardView.isVisible = stampText.isNotEmpty()
        // Background color follows the same rule: a parsed backgroundColor if one is present,
        // otherwise the theme attribute.
        cardView.setCardBackgroundColor(
            viewState.stampTexts?.getOrNull(index)?.backgroundColor?.let { Color.parseColor(it) }
                ?: resolveThemeColor(R.attr.badgeProductDetailStampBackgroundColor, cardView.context)
        )
        // The deeplink is looked up at click time in this call's view state, and a missing entry
        // reports null.
        cardView.setOnClickAction {
            onStampClickListener?.invoke(viewState.stampTexts?.getOrNull(index)?.deeplink)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
