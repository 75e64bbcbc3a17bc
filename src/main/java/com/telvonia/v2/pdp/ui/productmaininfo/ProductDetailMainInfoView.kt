/*
 * Renders the main product block of a detail screen from a ProductDetailMainInfoViewState: the
 * name with a colored clickable part, plus brand, rating, facets, warning, product code, delivery,
 * production place and embroidery. Taps are forwarded through nullable callback properties that
 * are read when the tap happens, so a host can assign them after construction. Each call to
 * setProductDetailMainInfoViewState rebinds the children and replaces the embroidery Compose
 * content.
 */
package com.telvonia.v2.pdp.ui.productmaininfo

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailMainInfoBinding
import common.unboxOrFalse
import utils.setOnClickAction
import views.resolveThemeColor
import views.inflateCustomView
import app.facets.FacetsViewState
import deliveryinfo.ProductDetailPlannedDeliveryInfoViewState
import productdetail.EmbroideryInfoView
import app.checkout.ui.ClickableLinkSpan
import app.productdetail2.ProductDetailMainInfoViewState
import review.viewstate.ReviewRatingViewState
import textspan.ClickableTextSpanModel

class ProductDetailMainInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Receives the state from the most recent non-null bind, because each bind registers the brand
     * click again.
     */
    var onBrandNameClicked: ((ProductDetailMainInfoViewState) -> Unit)? = null
    var onReviewCountClicked: (() -> Unit)? = null
    var onFavoriteListAddClicked: (() -> Unit)? = null
    var onEmbroideryCustomizeClicked: (() -> Unit)? = null

    /**
     * Inflated in the property initializer, which runs before init, so the listeners below can
     * reach the child views.
     */
    var binding: ViewProductDetailMainInfoBinding = inflateCustomView(ViewProductDetailMainInfoBinding::inflate)

    init {
        // The callback is looked up at tap time, so a null callback makes the tap do nothing.
        binding.linearLayoutHeaderReviewRatingContainer.setOnClickAction {
            onReviewCountClicked?.invoke()
        }

        binding.favoriteListAddView.onFavoriteListAddClick = {
            onFavoriteListAddClicked?.invoke()
        }
    }

    /**
     * A null state leaves every child as previously bound, but the embroidery Compose content is
     * still set.
     */
    fun setProductDetailMainInfoViewState(productDetailMainInfoViewState: ProductDetailMainInfoViewState?) {
        productDetailMainInfoViewState?.run {
            val productMainInfo = productMainInfo
            val productName = productMainInfo.name
            binding.textViewProductName.text = with(SpannableString(productName)) {
                val colorRes = resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, context)
                // brandUrl is the substring to make clickable; if it is null or not found in the
                // name, the name is shown with no spans.
                val listSpans = arrayOf(ClickableTextSpanModel(productMainInfo.brandUrl, colorRes,
                    ClickableLinkSpan(2, this@ProductDetailMainInfoView, this@run)
                ))
                // Colors the clickable part of the name and attaches its click span
                listSpans.forEach { span ->
                    span.clickableText?.let { clickableText ->
                        if (contains(clickableText)) {
                            // Only the first occurrence is styled; for the name "Acme Shirt" and
                            // the clickable text "Acme", start is 0 and end is 4.
                            val start = indexOf(clickableText)
                            val end = start + clickableText.length
                            setSpan(ForegroundColorSpan(span.colorRes), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            setSpan(span.clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }
                }
                // Returns the styled string as the result of with, and that result becomes the
                // TextView text.
                this
            }

            with(binding.textViewBrandName) {
                text = productMainInfo.brand
                // An empty brand hides the view, though its click action is still registered.
                visibility = if (productMainInfo.brand.isEmpty()) GONE else View.VISIBLE
                setOnClickAction {
                    onBrandNameClicked?.invoke(this@run)
                }
            }

            with(binding.linearLayoutHeaderReviewRatingContainer) {
                // With no rating the container is hidden and setReviewRatingState returns early,
                // so earlier rating texts stay but are not seen.
                visibility = if (productMainInfo.rating != null) View.VISIBLE else GONE
                setReviewRatingState(productMainInfo.rating?.let { ReviewRatingViewState(productRating = it) })
            }
            binding.facetsView.setViewState(FacetsViewState(productMainInfo.facets.orEmpty()))
            binding.layoutWarning.run {
                container.visibility = if (productMainInfo.warning.isNullOrEmpty()) GONE else View.VISIBLE
                content.text = productMainInfo.warning.orEmpty()
            }
            binding.textViewProductCode.run {
                visibility = if (productMainInfo.productId.isNullOrEmpty()) GONE else View.VISIBLE
                // The text is formatted even when hidden; an absent id fills the format with an
                // empty string.
                text = context.getString(R.string.product_code_format, productMainInfo.productId.orEmpty())
            }
            binding.plannedDeliveryInfoView.setViewState(ProductDetailPlannedDeliveryInfoViewState(deliveryInfo = productMainInfo.plannedDeliveryInfo))
            // The group shows or hides the production place views together; the text below is set
            // either way.
            binding.groupProductionPlace.visibility = if (productMainInfo.productionPlace.isNullOrEmpty()) GONE else View.VISIBLE
            binding.textViewProductionPlace.apply {
                text = this@ProductDetailMainInfoView.context.getString(R.string.production_place_format, productMainInfo.productionPlace.orEmpty())
            }
            binding.composeViewEmbroidery.run {
                visibility = if (productMainInfo.isEmbroideryEligible.unboxOrFalse()) View.VISIBLE else GONE
            }
        }
        // Placed outside the run block, so the content is replaced on every call, including calls
        // with a null state.
        binding.composeViewEmbroidery.setContent {
            EmbroideryInfoView { onEmbroideryCustomizeClicked?.invoke() }
        }
    }


    // Vertical center of the product name, relative to this view's parent
    fun getProductNameYCoordinate() = binding.rootLayout.y + binding.textViewProductName.y + binding.textViewProductName.height / 2

    /**
     * A missing average becomes 0f, which shows as "0.0" in the average text.
     */
    private fun setReviewRatingState(reviewRatingViewState: ReviewRatingViewState?) {
        if (reviewRatingViewState == null) return
        reviewRatingViewState.run {
            binding.run {
                ratingBar.rating = productRating?.average ?: 0f
                textViewRatingAverage.text = (productRating?.average ?: 0f).toString()
                textViewReviewCount.text = formatRatingCount(context)
                Unit
            }
        }
    }
}
