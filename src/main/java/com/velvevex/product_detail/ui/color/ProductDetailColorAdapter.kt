/*
 * Shows a list of Color items in a RecyclerView, binding each row through a data-binding layout.
 * Assigning collection redraws every row. A tap on a row's colorView goes through
 * ColorItemClickListener, which receives the view holder, the current clickListener and that row's
 * item.
 */
package com.velvevex.product_detail.ui.color

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.productdetail.databinding.ProductColorBinding
import com.velvevex.repository.model.entities.product_detail.Color
import kotlin.properties.Delegates

class ProductDetailColorAdapter :
    RecyclerView.Adapter<ProductDetailColorAdapter.ViewHolder>() {

    /**
     * Every assignment triggers a full notifyDataSetChanged, even when the same list is assigned
     * again. Changing the list in place does not refresh anything.
     */
    internal var collection: List<Color> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var clickListener: (Color, position: Int) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ProductColorBinding.inflate(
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
                color = item
                // A new listener is built on each bind, so it captures whatever clickListener is
                // set at that moment.
                colorView.setOnClickListener(ColorItemClickListener(viewHolder, clickListener, item))
                executePendingBindings()
            }
        }
    }

    class ViewHolder(val binding: ProductColorBinding) : RecyclerView.ViewHolder(binding.root)

}
