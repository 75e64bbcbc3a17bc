/*
 * Shows a fixed list of PreviewProduct items in a RecyclerView, one row per item. Each row
 * inflates ItemLargeCargoProductBinding and is filled by LargeCargoProductViewHolder.
 */
package com.velvevex.checkout.ui.delivery.largecargo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.checkout.databinding.ItemLargeCargoProductBinding
import com.velvevex.repository.model.entities.checkout.PreviewProduct
import views.inflateLayout
import viewholders.LargeCargoProductViewHolder

internal class LargeCargoProductAdapter(val items: List<PreviewProduct>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of this type are bound, so a holder of any other type keeps whatever
        // content it already had.
        if (holder is LargeCargoProductViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflateLayout(viewGroup, ItemLargeCargoProductBinding::inflate)
        return LargeCargoProductViewHolder(binding)
    }
}
