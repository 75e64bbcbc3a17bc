/*
 * Binds category items into product-card rows for the layer-one grid. onCreateViewHolder wraps an
 * inflated ProductCardBinding, together with this adapter, in a CategoryLayerViewModel holder.
 * onBindViewHolder fills that holder's image and title and forwards taps to onCategoryClick, which
 * the owner sets after construction.
 */
package com.velvevex.categories.ui.category.layerone

import app.ui.base.DiffListAdapter
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import views.inflateLayout
import app.categories.navigation.CategoryLayerViewModel
import ui.binding.ProductCardBinding
import app.catalog.CategoryLayerOneItem
import app.common3.loadScaledImageDefault
import utils.setOnClickAction
import androidx.recyclerview.widget.DiffUtil

class CategoryLayerOneDefaultAdapter(
    diffCallback: DiffUtil.ItemCallback<CategoryLayerOneItem>
) : DiffListAdapter<CategoryLayerOneItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * While this is null, taps on bound rows do nothing.
     */
    var onCategoryClick: ((CategoryLayerOneItem) -> Unit?)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryLayerViewModel(
            this,
            viewGroup.inflateLayout(ProductCardBinding::inflate)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException if a holder of another type reaches this adapter.
        val holder = viewHolder as CategoryLayerViewModel
        val item = getItem(position)

        with(holder.category) {
            imageView.loadScaledImageDefault(
                url = item.imageUrl.orEmpty(),
                scaleType = ImageView.ScaleType.FIT_CENTER
            )
            val title = item.name.orEmpty()
            titleView.text = title
            // A null or empty name becomes an empty string, which hides the title instead of
            // leaving a blank line.
            titleView.isVisible = title.isNotEmpty()
            root.setOnClickAction {
                // The callback is looked up through the holder on each tap, so reassigning
                // onCategoryClick later also affects rows already bound.
                holder.layerOne.onCategoryClick?.invoke(item)
            }
        }
    }
}
