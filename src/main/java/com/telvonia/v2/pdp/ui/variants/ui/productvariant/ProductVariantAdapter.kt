/*
 * Binds VariantItem values into cards showing a thumbnail and a stroke whose colour marks the
 * selected item. Lists arrive through DiffListAdapter's submitList. The holder keeps a reference
 * to this adapter, so the click handler set in onBindViewHolder can reach the listener stored
 * here.
 */
package com.telvonia.v2.pdp.ui.variants.ui.productvariant

import app.ui.base.DiffListAdapter
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ItemProductVariantBinding
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.velvevex.common.utils.setSafeOnClickListener
import viewholder.ProductVariantViewHolder
import views.resolveThemeColor
import views.inflateLayout
import views.loadImage
import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.core.content.ContextCompat

class ProductVariantAdapter(diffCallback: DiffUtil.ItemCallback<VariantItem>) : DiffListAdapter<VariantItem, ProductVariantViewHolder>(
    diffCallback
) {
    private var itemSelectedListener: ((VariantItem) -> Unit)? = null

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): ProductVariantViewHolder {
        val binding = viewGroup.inflateLayout(ItemProductVariantBinding::inflate)
        // Passing the adapter in lets each bind reach itemSelectedListener through holder.adapter.
        return ProductVariantViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: ProductVariantViewHolder, position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding
        binding.imageView.loadImage(item.thumbnail.orEmpty())
        val root = binding.root
        val context = root.context
        // Selected variants use the theme colour for the stroke, the rest a fixed colour
        val strokeColor = if (item.isSelected) {
            resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, context)
        } else {
            ContextCompat.getColor(context, R.color.product_variant_unselected_stroke)
        }
        binding.cardView.setStrokeColor(strokeColor)
        val adapter = holder.adapter
        // The listener is read when the click happens, not at bind time, so a later
        // setItemSelectedListener call still takes effect; while it is null, clicks do nothing.
        root.setSafeOnClickListener { adapter.itemSelectedListener?.invoke(item) }
    }

    fun setItemSelectedListener(itemSelected: ((VariantItem) -> Unit)?) {
        this.itemSelectedListener = itemSelected
    }


    /**
     * The view type is the variant type's ordinal, but onCreateViewHolder ignores viewType, so
     * every type gets the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).variantType.ordinal
    }
}
