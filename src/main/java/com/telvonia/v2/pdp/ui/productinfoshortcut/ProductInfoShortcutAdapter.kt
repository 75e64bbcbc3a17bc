/*
 * Shows product info shortcuts in a RecyclerView, one row per ProductInfoShortcutItemType
 * constant, each with an icon, a title and a tap handler. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder fills it from the constant that getItem returns for that position.
 * Taps are passed to onShortcutItemClickListener, which the owner sets to react to the chosen
 * shortcut.
 */
package com.telvonia.v2.pdp.ui.productinfoshortcut

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.common.utils.setSafeOnClickListener
import com.velvevex.telvonia.R
import com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model.ProductInfoShortcutItemType
import app.ui.base.DiffListAdapter
import app.ui.base.ItemDiffCallback
import shortcut.ShortcutClick
import views.inflateLayout
import databinding.ItemProductDetailProductInfoShortcutBinding

class ProductInfoShortcutAdapter : DiffListAdapter<ProductInfoShortcutItemType, ProductInfoShortcutAdapter.ProductInfoShortcutViewHolder>(ItemDiffCallback { it }) {

    // Defaults to a no-op, so taps before the owner assigns a listener do nothing.
    var onShortcutItemClickListener: (ProductInfoShortcutItemType) -> Unit = { _ -> }

    inner class ProductInfoShortcutViewHolder(val binding: ItemProductDetailProductInfoShortcutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoShortcutViewHolder {
        val binding = parent.inflateLayout(ItemProductDetailProductInfoShortcutBinding::inflate)
        return ProductInfoShortcutViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductInfoShortcutViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The click lambda captures this wrapper at bind time, so a tap reports the item bound to
        // the row rather than re-reading the position later.
        val shortcutClick = ShortcutClick(currentItem)

        with(holder.binding) {
            // Both mappings use exhaustive when expressions, so a new enum constant will not
            // compile until it gets an icon and a title.
            imageViewShortcut.setImageResource(
                when (currentItem) {
                    ProductInfoShortcutItemType.PRODUCT_DESCRIPTION -> R.drawable.ic_product_description
                    ProductInfoShortcutItemType.RETURN_CONDITIONS -> R.drawable.ic_delivery_packet
                    ProductInfoShortcutItemType.INSTALLMENT -> R.drawable.ic_installment_card
                },
            )

            textViewShortcutTitle.text = textViewShortcutTitle.context.getString(
                when (currentItem) {
                    ProductInfoShortcutItemType.PRODUCT_DESCRIPTION -> R.string.product_detail_product_info_title
                    ProductInfoShortcutItemType.RETURN_CONDITIONS -> R.string.product_detail_return_conditions_title
                    ProductInfoShortcutItemType.INSTALLMENT -> R.string.common_installment_title
                },
            )

            // The listener is set again on every bind, so a recycled row reports its current item.
            root.setSafeOnClickListener {
                onShortcutItemClickListener(shortcutClick.type)
            }
        }
    }
}
