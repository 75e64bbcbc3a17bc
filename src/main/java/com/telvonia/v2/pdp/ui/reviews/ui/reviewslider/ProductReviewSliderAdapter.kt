/*
 * Binds ReviewItem entries to review cards for the slider. Each holder gets a
 * ProductReviewCardBinding and this adapter. On bind, the card's read-more click is routed to this
 * adapter's listener along with the bound item.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.reviewslider

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import views.inflateLayout
import app.review.model.ReviewItem
import app.ui.base.DiffListAdapter
import binding.ProductReviewCardBinding
import review.viewstate.ReviewItemViewState
import sliderholder.ProductReviewSliderViewHolder

class ProductReviewSliderAdapter(
    diffCallback: DiffUtil.ItemCallback<ReviewItem>,
) : DiffListAdapter<ReviewItem, RecyclerView.ViewHolder>(diffCallback) {

    var reviewReadMoreClickListener: ((ReviewItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reviewHolder = holder as ProductReviewSliderViewHolder
        val item = getItem(position)
        val viewState = ReviewItemViewState(item)
        reviewHolder.apply {
            binding.productReviewView.apply {
                setViewState(viewState)
                // The card's own argument is dropped and the item captured at bind time is sent
                // instead. The listener is looked up when the click fires, so one set after
                // binding still applies.
                setOnReviewReadMoreClickListener { _ -> adapter.reviewReadMoreClickListener?.invoke(item) }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflateLayout(viewGroup, ProductReviewCardBinding::inflate)
        return ProductReviewSliderViewHolder(this, binding)
    }

}
