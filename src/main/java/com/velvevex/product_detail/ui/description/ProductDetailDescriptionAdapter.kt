/*
 * Shows ShortDescription items in a RecyclerView, binding each row through a data-binding layout.
 * Setting collection redraws every row. A tap on descriptionView is routed through
 * ShortDescriptionClickListener, which receives the listener and that row's item.
 */
package com.velvevex.product_detail.ui.description

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.productdetail.databinding.DescriptionBinding
import com.velvevex.repository.model.entities.product_detail.ShortDescription
import kotlin.properties.Delegates

class ProductDetailDescriptionAdapter :
    RecyclerView.Adapter<ProductDetailDescriptionAdapter.ViewHolder>() {

    /**
     * Only replacing the list refreshes the view; editing it in place does not.
     */
    internal var collection: List<ShortDescription> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var clickListener: (ShortDescription) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        collection[position].let { item ->
            viewHolder.binding.apply {
                description = item
                // Unlike the color adapter, no view holder is passed here, only the item and the
                // clickListener captured at bind time.
                descriptionView.setOnClickListener(ShortDescriptionClickListener(clickListener, item))
                executePendingBindings()
            }
        }
    }

    class ViewHolder(val binding: DescriptionBinding) : RecyclerView.ViewHolder(binding.root)

}
