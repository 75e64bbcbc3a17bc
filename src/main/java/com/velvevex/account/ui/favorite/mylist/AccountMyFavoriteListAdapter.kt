/*
 * Shows the wishlists list in a RecyclerView: onCreateViewHolder inflates a
 * FavoriteMainItemBinding row and wraps it in WishlistViewHolder, and onBindViewHolder puts the
 * wishlist at that position into the binding and gives its edit and detail buttons click handlers
 * built from the listeners.
 */
package com.velvevex.account.ui.favorite.mylist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import pf.FavoriteMainItemBinding
import xf.WishlistClickHandler
import android.view.LayoutInflater

class AccountMyFavoriteListAdapter() :
    RecyclerView.Adapter<AccountMyFavoriteListAdapter.WishlistViewHolder>() {

    var wishlists: ArrayList<Wishlists> = ArrayList()
    var editClickListener: (Wishlists, Int) -> Unit = { _, _ -> }
    var goDetailClickListener: (Wishlists, Int) -> Unit = { _, _ -> }

    override fun getItemCount(): Int {
        return wishlists.size
    }

    override fun onBindViewHolder(holder: WishlistViewHolder, position: Int) {
        val item = wishlists[position]
        // The listeners are read at bind time, so a listener set later reaches only rows bound
        // after it is set.
        val editClick = editClickListener
        val goDetailClick = goDetailClickListener
        val itemModel = holder.binding
        itemModel.item = item
        itemModel.editButton.setOnClickListener(WishlistClickHandler(editClick, item, holder, 0))
        itemModel.detailButton.setOnClickListener(WishlistClickHandler(goDetailClick, item, holder, 1))
        // Applies the binding right away, so the row shows its new wishlist before it is drawn or
        // recycled.
        itemModel.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FavoriteMainItemBinding.inflate(
            inflater,
            parent,
            false
        )

        return WishlistViewHolder(binding)
    }

    class WishlistViewHolder(
        val binding: FavoriteMainItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
