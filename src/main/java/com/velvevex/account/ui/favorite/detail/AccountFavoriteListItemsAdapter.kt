package com.velvevex.account.ui.favorite.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common3.setCombinedText
import app.common3.setFormattedPrice
import app.common3.setOnClickAction
import app.forms.inflateLayout
import app.forms.loadImage
import app.recycler.BaseSearchState
import app.recycler.DiffCallback
import app.ui.base.DiffListAdapter
import app.ui.binding.FavoriteItemBinding
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import favoritedetail.AccountFavoriteListItemsViewState
import favoritedetail.FavoriteItemAction
import favoritedetail.FavoriteItemClickListener
import favoritedetail.FavoriteItemViewHolder

/**
 * Binds WishlistProducts rows into FavoriteItemViewHolder; both lateinit listeners throw
 * UninitializedPropertyAccessException if read before assignment.
 */
internal class AccountFavoriteListItemsAdapter constructor(diffCallback: DiffCallback) :
    DiffListAdapter(diffCallback) {
    lateinit var favoriteClickListener: FavoriteItemAction
    lateinit var removeClickListener: FavoriteItemAction

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchState =
        FavoriteItemViewHolder(this, parent.inflateLayout { itemView, parent, attachToParent ->
            FavoriteItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                parent,
                attachToParent
            )
        })

    override fun onBindViewHolder(holder: BaseSearchState, position: Int) {
        // Every item must be a WishlistProducts, otherwise this cast throws ClassCastException.
        val viewItem = getItem(position) as WishlistProducts
        val viewState = AccountFavoriteListItemsViewState(viewItem)
        // Safe cast only because onCreateViewHolder always builds a FavoriteItemViewHolder.
        with((holder as FavoriteItemViewHolder).binding) {
            // Only the first image is shown; a null or empty list passes an empty string.
            productImage.loadImage(viewItem.imageList?.getOrNull(0) ?: "")
            // The last argument selects which action the listener runs.
            removeButton.setOnClickAction(
                FavoriteItemClickListener(
                    holder.adapter,
                    viewItem,
                    holder,
                    0
                )
            )
            // Same listener type as the remove button, but with action 1 for a tap on the whole
            // card.
            cardViewFavoriteProduct.setOnClickAction(
                FavoriteItemClickListener(
                    holder.adapter,
                    viewItem,
                    holder,
                    1
                )
            )
            productName.setText(viewItem.productName ?: "")
            discountRate.visibility = viewState.badgeVisibility
            discountRate.text = "% ${viewItem.price?.discountRate}"
            oldPrice.visibility = viewState.badgeVisibility
            oldPrice.setCombinedText(viewItem.price?.oldPrice, viewItem.price?.currency)
            // Price is hidden only when the whole price object is null.
            price.visibility = viewItem.price?.let { View.VISIBLE } ?: View.GONE
            price.setFormattedPrice(viewItem.price)
            // `== false` also hides the slot when promotions is null or has no first element,
            // because the chain then yields null.
            val showPromontion1 = viewItem.promotions?.getOrNull(0)?.isNullOrEmpty() == false
            promotion1.visibility = if (showPromontion1) View.VISIBLE else View.GONE
            // Text is always reset so a recycled row never keeps another item's promotion; "A_B"
            // shows as "A B".
            promotion1.text =
                viewItem.promotions?.getOrNull(0)?.replace("_", " ") ?: ""
            val showPromontion2 = viewItem.promotions?.getOrNull(1)?.isNullOrEmpty() == false
            promotion2.visibility = if (showPromontion2) View.VISIBLE else View.GONE
            promotion2.text =
                viewItem.promotions?.getOrNull(1)?.replace("_", " ") ?: ""
        }
    }
}
