/*
 * Fills the product header with name, optional brand, image, rating and the chosen size variant.
 * setViewState drives all of it and hands rating data to a private helper, and a tap on the size
 * variant row goes to the optional onSizeVariantClicked callback.
 */
package com.telvonia.v2.pdp.ui.productheaderinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import binding.ViewProductHeaderInfoBinding
import views.inflateCustomView
import views.loadImage
import app.pdp.state.ProductHeaderInfoViewState
import review.viewstate.ReviewRatingViewState
import utils.setOnClickAction

class ProductHeaderInfoView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  private val binding: ViewProductHeaderInfoBinding = inflateCustomView(
    ViewProductHeaderInfoBinding::inflate
  )

  var onSizeVariantClicked: (() -> Unit)? = null

  init {
    // The callback is read at tap time, so it can be assigned after construction; while null the
    // tap is ignored.
    binding.linearLayoutSelectedSizeVariant.setOnClickAction { onSizeVariantClicked?.invoke() }
  }

  private fun setReviewRatingState(reviewRatingViewState: ReviewRatingViewState?) {
    // With no rating, the bar and texts keep their last values; they stay out of sight because
    // setViewState hides the rating group in that case.
    if (reviewRatingViewState == null) return

    // A missing average shows as an empty bar and the text "0.0".
    binding.ratingBar.rating = reviewRatingViewState.productRating?.average ?: 0f
    binding.ratingText.text = (reviewRatingViewState.productRating?.average ?: 0f).toString()
    binding.reviewCount.text = reviewRatingViewState.formatRatingCount(context)
  }

  fun setViewState(productHeaderInfoViewState: ProductHeaderInfoViewState) {
    val productHeaderInfo = productHeaderInfoViewState.productHeaderInfo

    binding.productName.text = productHeaderInfo.productName
    binding.brandName.apply {
      text = productHeaderInfo.brandName.orEmpty()
      isVisible = productHeaderInfo.brandName.orEmpty().isNotEmpty()
    }
    binding.imageView.loadImage(productHeaderInfo.imageUrl.orEmpty())

    // The rating is hidden while a size variant still has to be chosen
    binding.ratingGroup.isVisible = productHeaderInfo.rating != null && productHeaderInfo.shouldSizeVariantSelect.not()
    binding.linearLayoutSelectedSizeVariant.isVisible = productHeaderInfo.shouldSizeVariantSelect

    setReviewRatingState(productHeaderInfo.rating?.let { ReviewRatingViewState(productRating = it) })
    binding.selectedSizeVariantName.text = productHeaderInfo.selectedSizeVariantName
  }
}
