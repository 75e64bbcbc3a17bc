/*
 * Draws a row of five stars as a RecyclerView list of filled-or-empty items. setRating rebuilds
 * the whole list and submits it to the adapter, which diffs it against the previous one. Taps
 * reach only the caller's listener, so the caller must call setRating to show a new value.
 */
package com.telvonia.v2.productreview.ui.form.ratingstar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import views.inflateCustomView
import app.ui.base.ItemDiffCallback
import app.review.rating.model.RatingStarItem
import app.review.rating.model.RatingStarState
import com.telvonia.v2.databinding.ViewRatingStarBinding
import kotlin.LazyThreadSafetyMode

class RatingStarView : FrameLayout {

    private val ratingStarAdapter: RatingStarAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RatingStarAdapter(
            ItemDiffCallback<RatingStarItem> { it }
        )
    }

    private var ratingState: RatingStarState

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        val binding: ViewRatingStarBinding =
            inflateCustomView(this, ViewRatingStarBinding::inflate)
        binding.recyclerView.apply {
            adapter = ratingStarAdapter
            // With no animator, stars switch state without change animations.
            itemAnimator = null
        }
        ratingState = RatingStarState(emptyList(), 0)
    }

    fun setOnStarItemClickListener(listener: (Int) -> Unit) {
        ratingStarAdapter.onItemClickListener = listener
    }

    fun setRating(selectedRate: Int) {
        val ratingItems = mutableListOf<RatingStarItem>()
        // For example, a selectedRate of 3 gives filled, filled, filled, empty, empty. A rate of 0
        // leaves all five empty, and any rate above 5 fills all five.
        for (item in 1..5) {
            ratingItems.add(RatingStarItem(item <= selectedRate))
        }

        ratingState = RatingStarState(ratingItems, selectedRate)
        ratingStarAdapter.submitList(ratingState.items)
    }
}
