/*
 * Binds size variants into rows that show the size text, a stroke and a tint for selection and
 * stock, and reports taps through onItemSelectedListener. Items are diffed by their code, and each
 * row's colours come from a SizeVariantStyle built for that item.
 */
package com.telvonia.v2.pdp.ui.variants.ui.sizevariant

import app.ui.base.DiffListAdapter
import app.ui.base.ItemDiffCallback
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvonia.v2.R
import extensions.onClick
import binding.VariantItemBinding
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import sizevariant.SizeVariantStyle
import app.pdp.sizevariant.SizeVariantViewHolder
import views.inflateLayout
import views.resolveThemeColor

/**
 * Rows are keyed by their ids.
 */
class SizeVariantAdapter : DiffListAdapter<VariantItem, SizeVariantViewHolder>(ItemDiffCallback { item: VariantItem ->
    item.code
}) {
    var onItemSelectedListener: ((VariantItem, Int) -> Unit)? = null

    // View types follow the variant type's ordinal, but onCreateViewHolder ignores viewType and
    // inflates the same layout for every type.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).variantType.ordinal
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SizeVariantViewHolder {
        val binding = viewGroup.inflateLayout(VariantItemBinding::inflate)
        val viewHolder = SizeVariantViewHolder(this@SizeVariantAdapter, binding)

        return viewHolder
    }

    override fun onBindViewHolder(holder: SizeVariantViewHolder, position: Int) {
        val item = getItem(position)
        val style = SizeVariantStyle(item)

        with(holder.binding) {
            title.apply {
                text = item.value
                setTextColor(style.textColor(root.context))
            }

            strokeView.setStrokeColor(style.textColor(root.context))
            // Selected rows take the theme's primary colour; other rows take the fixed unselected
            // tint.
            val colorTint = if (item.isSelected) ColorStateList.valueOf(resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, root.context)) else ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.size_variant_unselected_tint))
            thumbnail.imageTintList = colorTint

            // The thumbnail and check show only for variants that are out of stock.
            thumbnail.isVisible = !item.isInStock
            check.isVisible = !item.isInStock

            check.setImageResource(if (item.isSelected) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)

            root.onClick {
                // The position is read at tap time, not at bind time, so it follows later moves;
                // it is RecyclerView.NO_POSITION (-1) once the row has left the adapter.
                holder.adapter.onItemSelectedListener?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }
}
