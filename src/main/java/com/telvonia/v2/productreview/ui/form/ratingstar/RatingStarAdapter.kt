package com.telvonia.v2.productreview.ui.form.ratingstar

import android.view.ViewGroup
import app.common.recycler.BaseSearchState
import app.common.recycler.DiffCallback
import app.forms.BindingInflater
import app.review.rating.model.RatingStarItem
import app.review.rating.model.RatingStarViewHolder
import app.ui.base.DiffListAdapter
import binding.FrameImageBinding

class RatingStarAdapter(diffCallback: DiffCallback) :
    DiffListAdapter<RatingStarItem, BaseSearchState>(diffCallback) {

    /**
     * RatingStarView sets this, and the form uses the value as its rating.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseSearchState {
        // Only one view type exists, and each holder gets this adapter.
        return RatingStarViewHolder(this, BindingInflater.inflateLayout(viewGroup, FrameImageBinding::inflate))
    }

    /**
     * The cast holds because onCreateViewHolder only creates RatingStarViewHolder.
     */
    override fun onBindViewHolder(holder: BaseSearchState, position: Int) {
        (holder as RatingStarViewHolder).bind(getItem(position))
    }
}
