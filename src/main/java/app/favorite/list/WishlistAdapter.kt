package app.favorite.list

import Y1.L_2
import Y1.g0_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.WishlistBaseBinding
import com.velvevex.repository.model.entities.account.favorite.Wishlists

class WishlistAdapter : L_2() {

    /**
     * Must be assigned before the first count or bind; reading a lateinit property before that
     * throws.
     */
    lateinit var items: ArrayList<Wishlists>
    lateinit var editClickListener: (View, Wishlists, WishlistViewHolder) -> Unit
    lateinit var detailClickListener: (Wishlists) -> Unit

    override fun a(): Int = items.size

    override fun f(holder: g0_2, position: Int) {
        // The cast holds because h always creates a WishlistViewHolder.
        val viewHolder = holder as WishlistViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        binding.item = item
        binding.countText.text = binding.e.context.getString(2131951743, item.count)
        // Listeners are set again on every bind, so a reused holder always points at its current
        // item.
        binding.editButton.setOnClickListener { editClickListener(it, item, viewHolder) }
        binding.detailView.setOnClickListener { detailClickListener(item) }
        binding.v()
    }

    override fun h(parent: ViewGroup, viewType: Int): g0_2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WishlistBaseBinding.inflate(
            inflater,
            parent,
            false
        )
        return WishlistViewHolder(binding)
    }

}
