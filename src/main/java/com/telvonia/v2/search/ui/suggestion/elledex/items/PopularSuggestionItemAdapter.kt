/*
 * Adapter for the grid inside one suggestion group. Each item's type ordinal picks the view type:
 * TEXT_ONLY items get a text-only card, and all other types get an image-and-text layout. Binding
 * sets the text, plus the image for the second kind, and a click action that calls
 * itemClickListener with the bound item.
 */
package com.telvonia.v2.search.ui.suggestion.elledex.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import binding.CardTextBinding
import binding.LinearCompatImageTextBinding
import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionItemType
import views.inflateLayout
import suggestiondata.PopularSuggestionItem
import app.suggestion.PopularSuggestionHeaderHolder
import app.suggestion.PopularSuggestionViewHolder
import app.common3.loadScaledImageDefault
import utils.setOnClickAction

class PopularSuggestionItemAdapter(diffCallback: DiffUtil.ItemCallback<PopularSuggestionItem>) :
    DiffListAdapter<PopularSuggestionItem, RecyclerView.ViewHolder>(diffCallback) {

    var itemClickListener: ((PopularSuggestionItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val popularSuggestionItem = getItem(position)
        when (holder) {
            is PopularSuggestionHeaderHolder -> {
                val adapter = holder.binding
                holder.item.apply {
                    // The text-only card shows the text as it is, without the empty-text hiding
                    // used by the image layout.
                    textView.text = popularSuggestionItem.text
                    // The listener is read inside the lambda when the click happens. Changing
                    // itemClickListener later therefore takes effect without rebinding, and a null
                    // listener makes the click do nothing.
                    root.setOnClickAction { adapter.itemClickListener?.invoke(popularSuggestionItem) }
                }
            }

            is PopularSuggestionViewHolder -> {
                val adapter = holder.binding
                holder.item.apply {
                    val text = popularSuggestionItem.text
                    textView.text = text
                    // Null or empty text hides the label, leaving only the image in the tile.
                    textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    root.setOnClickAction { adapter.itemClickListener?.invoke(popularSuggestionItem) }
                    imageView.loadScaledImageDefault(popularSuggestionItem.imageUrl, ImageView.ScaleType.FIT_CENTER)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any type other than TEXT_ONLY, including new enum values, gets the image-and-text
            // layout.
            PopularSuggestionItemType.TEXT_ONLY.ordinal -> inflateLayout(viewGroup, CardTextBinding::inflate).run {
                PopularSuggestionHeaderHolder(this@PopularSuggestionItemAdapter, this)
            }

            else -> inflateLayout(viewGroup, LinearCompatImageTextBinding::inflate).run {
                PopularSuggestionViewHolder(this@PopularSuggestionItemAdapter, this)
            }
        }
    }
}
