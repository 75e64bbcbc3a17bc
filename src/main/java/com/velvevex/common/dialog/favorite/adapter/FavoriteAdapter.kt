/*
 * Shows a list of Wishlists in a RecyclerView through data-bound item views, and sends taps on
 * each row's select view to a caller-supplied callback along with the row's current adapter
 * position. Callers assign items and selectClickListener, and each bind wires that listener into
 * the view holder.
 */
package com.velvevex.common.dialog.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvevex.repository.model.entities.account.favorite.Wishlists

import app.ui.binding.FavoriteItemBinding
internal class FavoriteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list calls no notify method, so callers must refresh the adapter themselves.
     */
    var items = emptyList<Wishlists>()

    /**
     * The listener is read when a row is bound, so replacing it affects only rows bound
     * afterwards.
     */
    var selectClickListener: (Wishlists, Int) -> Unit = { _, _ -> }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = items[position]
        (holder as FavoriteViewHolder).bind(currentItem, selectClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FavoriteViewHolder(
            FavoriteItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class FavoriteViewHolder(private val binding: FavoriteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            entity: Wishlists,
            clickListener: (Wishlists, Int) -> Unit
        ) {
            binding.item = entity

            binding.selectView.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves since binding and
                // may be NO_POSITION (-1) for a removed row.
                clickListener.invoke(
                    entity, adapterPosition
                )
            }

            // Applies the new item immediately so a recycled row never draws a frame with the
            // previous wishlist.
            binding.executePendingBindings()
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
