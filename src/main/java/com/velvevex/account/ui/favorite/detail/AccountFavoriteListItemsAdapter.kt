/*
 * Shows wishlist products as favorite product cards in a list adapter that takes a DiffUtil item
 * callback. onCreateViewHolder inflates the item binding into a FavoriteItemViewHolder that
 * receives this adapter. onBindViewHolder casts each item to WishlistProducts and fills in the
 * image, name, discount badge, prices and up to two promotion labels. Taps on the remove button
 * and on the card each go through their own FavoriteItemClickListener, built from the adapter, the
 * item and the holder. Both lateinit listener fields throw if they are read before being assigned.
 */
package com.velvevex.account.ui.favorite.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.common3.PriceBindings
import app.common3.loadScaledImageDefault
import app.ui.base.DiffListAdapter
import favoritedetail.FavoriteProductItemBinding
import utils.setOnClickAction
import views.inflateLayout
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import favoritedetail.AccountFavoriteListItemsViewState
import favoritedetail.FavoriteItemClickListener
import favoritedetail.FavoriteItemViewHolder

class AccountFavoriteListItemsAdapter constructor(diffCallback: DiffUtil.ItemCallback<Any>) :
    DiffListAdapter<Any, FavoriteItemViewHolder>(diffCallback) {
    lateinit var favoriteClickListener: (WishlistProducts, Int) -> Unit
    lateinit var removeClickListener: (WishlistProducts, Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteItemViewHolder =
        FavoriteItemViewHolder(this, parent.inflateLayout { itemView, parent, attachToParent ->
            FavoriteProductItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                parent,
                attachToParent
            )
        })

    override fun onBindViewHolder(holder: FavoriteItemViewHolder, position: Int) {
        // The list's element type is Any, so this cast throws if any item is not a
        // WishlistProducts.
        val viewItem = getItem(position) as WishlistProducts
        val viewState = AccountFavoriteListItemsViewState(viewItem)
        with(holder.binding) {
            // Only the first image is loaded, and a null or empty image list passes an empty
            // string.
            productImage.loadScaledImageDefault(viewItem.imageList?.getOrNull(0) ?: "")
            // The last argument selects which action the listener runs.
            removeButton.setOnClickAction(
                FavoriteItemClickListener(
                    holder.adapter,
                    viewItem,
                    holder,
                    0
                ).let { { it(removeButton) } }
            )
            cardViewFavoriteProduct.setOnClickAction(
                FavoriteItemClickListener(
                    holder.adapter,
                    viewItem,
                    holder,
                    1
                ).let { { it(cardViewFavoriteProduct) } }
            )
            productName.setText(viewItem.productName ?: "")
            // The discount badge and the old price share one visibility, taken from the view
            // state.
            discountRate.visibility = viewState.getBadgeVisibility()
            discountRate.text = "% ${viewItem.price?.discountRate}"
            oldPrice.visibility = viewState.getBadgeVisibility()
            // setCombinedText (app.common3.ViewBindings, not in the build): the old price and its currency.
            viewItem.price?.oldPrice?.let { oldPrice.text = listOfNotNull(it, viewItem.price?.currency).joinToString(" ") }
            // The price view is hidden only when the item has no price object at all.
            price.visibility = viewItem.price?.let { View.VISIBLE } ?: View.GONE
            PriceBindings.setFormattedPrice(price, viewItem.price)
            // A promotion label shows only if an entry exists at that index and is non-empty. For
            // example, a list of ["A_B"] shows promotion1 as "A B" and hides promotion2.
            val showPromontion1 = viewItem.promotions?.getOrNull(0)?.isNullOrEmpty() == false
            promotion1.visibility = if (showPromontion1) View.VISIBLE else View.GONE
            // Underscores in the promotion text are shown as spaces.
            promotion1.text =
                viewItem.promotions?.getOrNull(0)?.replace("_", " ") ?: ""
            val showPromontion2 = viewItem.promotions?.getOrNull(1)?.isNullOrEmpty() == false
            promotion2.visibility = if (showPromontion2) View.VISIBLE else View.GONE
            promotion2.text =
                viewItem.promotions?.getOrNull(1)?.replace("_", " ") ?: ""
        }
    }
}
