/*
 * Shows top-level categories as rows, each with an image and a title. Each bound row loads its
 * item's image scaled to fit the center, hides the title when it is blank, and passes the item to
 * l1CategoryClicked when tapped.
 */
package com.velvevex.categories.ui.category.layerone

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.common.utils.setSafeOnClickListener
import com.velvevex.core.extensions.loadImageDefaultScale
import categorybinding.ItemCategoryLayerOneTopBinding
import adapter.ListAdapter
import adapter.ListDelegate
import categorymodel.CategoryItem
import views.inflateLayout

class CategoryLayerOneTopAdapter :
    ListAdapter<CategoryItem, RecyclerView.ViewHolder>(ListDelegate { it }) {
    // Starts as a no-op. It is read at click time, so a lambda set later still reaches rows that
    // were bound earlier.
    var l1CategoryClicked: ((CategoryItem) -> Unit) = { _ -> }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = viewGroup.inflateLayout(ItemCategoryLayerOneTopBinding::inflate)
        return ViewHolder(binding)
    }

    // The cast holds because onCreateViewHolder only creates this ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemCategoryLayerOneTopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryItem) {
            binding.apply {
                imageViewCategoryL1Top.loadImageDefaultScale(
                    item.imageUrl.orEmpty(),
                    ImageView.ScaleType.FIT_CENTER
                )

                val text = item.title.orEmpty()
                textViewTitle.text = text
                // A null title becomes empty and sets the view to gone, so no blank title space is
                // left.
                textViewTitle.isVisible = text.isNotEmpty()

                root.setSafeOnClickListener {
                    l1CategoryClicked(item)
                }
            }
        }
    }
}
