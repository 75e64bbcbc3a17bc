/*
 * Binds one top brand into a list row: its image fitted to the view, an optional title, and a row
 * click reporting the item.
 */
package com.velvevex.categories.ui.brand.viewholder

import android.widget.ImageView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.categories.databinding.TopBrandItemBinding
import com.velvevex.common.utils.setSafeOnClickListener
import com.velvevex.core.extensions.loadImageDefaultScale
import app.catalog.TopBrandItem

class TopBrandItemViewHolder(
    private val binding: TopBrandItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: TopBrandItem,
        onTopBrandClick: (TopBrandItem) -> Unit
    ) = with(binding) {
        imageViewBrandTop.loadImageDefaultScale(
            url = item.imageUrl.orEmpty(),
            imageScaleType = ImageView.ScaleType.FIT_CENTER
        )
        textViewTitle.apply {
            text = item.title.orEmpty()
            // A null or empty title hides the text view, so no blank line takes space in the row.
            isGone = item.title.isNullOrEmpty()
        }
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        root.setSafeOnClickListener { onTopBrandClick(item) }
    }
}
