/*
 * Draws one filter card per rate in FilterByRatingViewState.defaultRates. Each card is paired with
 * the binding's card and label for that rate. Each bind recolours the card, hides it when that
 * rate has no reviews, restyles and refills its count label, and attaches a
 * ReviewFilterByRatingClickListener carrying this view and the rate.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.filterbyrating

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telvonia.v2.R
import androidx.core.graphics.ColorUtils
import databinding.ViewProductReviewFilterByStarBinding
import numbers.orZero
import app.reviewfilter.FilterByRatingViewState
import app.reviewfilter.ReviewFilterByRatingClickListener
import views.inflateCustomView
import views.resolveThemeColor

class ReviewFilterByRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, defaultValue) {

    private val binding = inflateCustomView(this, ViewProductReviewFilterByStarBinding::inflate)

    var onStarItemClickListener: ((Int) -> Unit)? = null

    fun setViewState(filterByRatingViewState: FilterByRatingViewState?) {
        // A null state leaves every card as it was last bound.
        if (filterByRatingViewState == null) return
        FilterByRatingViewState.defaultRates.forEach { rate ->
            val (card, starCount) = when (rate) {
                1 -> binding.run { Pair(cardOneStar, textOneStar) }
                2 -> binding.run { Pair(cardTwoStars, textTwoStars) }
                3 -> binding.run { Pair(cardThreeStars, textThreeStars) }
                4 -> binding.run { Pair(cardFourStars, textFourStars) }
                5 -> binding.run { Pair(cardFiveStars, textFiveStars) }
                else -> throw IllegalArgumentException("Invalid star rating: $rate")
            }
            card.run {
                val theme = binding.root.context
                // A null selectedRate compares as false, so no card is highlighted. For example,
                // selectedRate 4 highlights only the rate-4 card.
                val selected = filterByRatingViewState.selectedRate?.equals(rate) == true
                setCardBackgroundColor(
                    if (selected) {
                        // An alpha of 20 out of 255 gives roughly an 8% tint of the primary
                        // colour.
                        ColorUtils.setAlphaComponent(resolveThemeColor(R.attr.colorPrimary, theme), 20)
                    } else {
                        theme.getColor(R.color.white)
                    }
                )
                // A rate missing from rateMap counts as 0 through orZero, so its card is hidden.
                // This also applies when that rate is the selected one.
                isVisible = filterByRatingViewState.rateMap[rate]?.count.orZero() != 0
                strokeColor = if (selected) {
                    resolveThemeColor(R.attr.colorPrimary, theme)
                } else {
                    resolveThemeColor(R.attr.colorOnSurfaceVariant, theme)
                }
                // Replaced on every bind with a new listener for the same rate.
                setOnClickListener(ReviewFilterByRatingClickListener(this@ReviewFilterByRatingView, rate))
            }
            starCount.run {
                val selected = filterByRatingViewState.selectedRate?.equals(rate) == true
                // Reapplied on every bind, so a label that was selected before returns to the
                // regular style.
                setTextAppearance(
                    if (selected) {
                        R.style.Text_Caption_Strong
                    } else {
                        R.style.Text_Caption_Regular
                    }
                )
                // Shows the same count that decides visibility, with 0 for a rate missing from
                // rateMap.
                setText(
                    binding.root.context.getString(
                        R.string.review_count_for_rate,
                        filterByRatingViewState.rateMap[rate]?.count.orZero()
                    )
                )
            }
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
