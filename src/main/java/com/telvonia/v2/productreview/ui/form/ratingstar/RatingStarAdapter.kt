/*
 * Feeds RatingStarItem rows into RatingStarViewHolder cells inflated from an image frame layout,
 * with the supplied diff callback deciding which rows change on each submitted list.
 */
package com.telvonia.v2.productreview.ui.form.ratingstar

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import views.inflateLayout
import app.review.rating.model.RatingStarItem
import app.review.rating.model.RatingStarViewHolder
import app.ui.base.DiffListAdapter
import binding.FrameImageBinding

class RatingStarAdapter(diffCallback: DiffUtil.ItemCallback<RatingStarItem>) :
    DiffListAdapter<RatingStarItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Set by RatingStarView; stays null until then. The adapter passes itself to each holder.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatingStarViewHolder(this, inflateLayout(viewGroup, FrameImageBinding::inflate))
    }

    /**
     * The cast holds because onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RatingStarViewHolder).bind(getItem(position))
    }
}
