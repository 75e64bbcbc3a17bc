/*
 * Shows ReviewItem entries as review frames in a list, and the supplied callback diffs changes to
 * the list. Each holder gets a FrameReviewBinding and this adapter. On each bind the item is
 * wrapped in a ReviewItemViewState, and the read-more listener is handed to the frame's review
 * view.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.listing

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import views.inflateLayout
import app.review.model.ReviewItem
import app.ui.base.DiffListAdapter
import binding.FrameReviewBinding
import listingholder.BelreZaViewHolder
import review.viewstate.ReviewItemViewState

class BelreZaAdapter(
    diffCallback: DiffUtil.ItemCallback<ReviewItem>,
) : DiffListAdapter<ReviewItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * This is read on each bind, so a value set later reaches only rows bound after that.
     */
    var reviewReadMoreClickListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe cast: onCreateViewHolder only ever creates BelreZaViewHolder.
        val reviewHolder = holder as BelreZaViewHolder
        val item = getItem(position)
        val viewState = ReviewItemViewState(item)
        reviewHolder.apply {
            binding.reviewView.apply {
                setViewState(viewState)
                setOnReviewReadMoreClickListener(adapter.reviewReadMoreClickListener)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder is the same kind, whatever viewType is passed.
        val binding = inflateLayout(viewGroup, FrameReviewBinding::inflate)
        return BelreZaViewHolder(this, binding)
    }
}
