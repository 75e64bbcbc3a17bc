/*
 * Shows Wishlists rows in a RecyclerView, binding each row to the entry at its position and
 * passing taps on its button and card to the two listeners. items and both listeners are lateinit,
 * so they must be set before the adapter is first asked for its count or binds a row.
 */
package app.favorite.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WishlistBaseBinding
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.favorite.Wishlists

class WishlistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: ArrayList<Wishlists>
    lateinit var editClickListener: (View, Wishlists, WishlistViewHolder) -> Unit
    lateinit var detailClickListener: (Wishlists) -> Unit

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WishlistViewHolder.
        val viewHolder = holder as WishlistViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        binding.mWishlist = item
        // The field alone marks nothing to rebind: a reused row would keep its old name (a renamed list).
        binding.invalidateAll()
        // Set by hand after invalidateAll, so the count follows item.count even on a reused row.
        binding.countView.text = binding.root.context.getString(R.string.wishlist_item_count, item.count)
        // The listeners capture this bind's item, so a recycled row reports the wishlist it now
        // shows.
        binding.button.setOnClickListener { editClickListener(it, item, viewHolder) }
        binding.cardView.setOnClickListener { detailClickListener(item) }
        // Applies the bindings at once instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WishlistBaseBinding.inflate(
            inflater,
            parent,
            false
        )
        return WishlistViewHolder(binding)
    }

}
