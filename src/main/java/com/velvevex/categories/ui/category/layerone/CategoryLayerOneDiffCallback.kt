package com.velvevex.categories.ui.category.layerone

import androidx.recyclerview.widget.DiffUtil
import app.catalog.CategoryLayerOneItem

/**
 * Rows of the layer-one grid are the same category when their ids match, and unchanged when all
 * their fields are equal.
 */
class CategoryLayerOneDiffCallback : DiffUtil.ItemCallback<CategoryLayerOneItem>() {

    override fun areItemsTheSame(oldItem: CategoryLayerOneItem, newItem: CategoryLayerOneItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CategoryLayerOneItem, newItem: CategoryLayerOneItem) =
        oldItem == newItem
}
