/*
 * Binds one cart product row: name, image, quantity, old and current price, and an optional
 * shopping bag message. Because holders are recycled, each bind resets the fader before applying
 * the item's message.
 */
package com.velvevex.cart.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.CartItemBinding
import callbacks.CartCallBacks
import com.velvevex.common.utils.setSafeOnClickListener
import com.velvevex.repository.model.entities.home.ProductItemEntity
import images.loadImage
import listeners.ProductClickListener
import pricing.formattedPrice
import pricing.priceWithCurrency
import pricing.strikeThrough

class CartProductChildShoppingBagItemViewHolder(
    private val binding: CartItemBinding,
    private val cartCallBacks: CartCallBacks
) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        private const val VISIBLE = View.VISIBLE
    }

    fun bind(item: ProductItemEntity) = with(binding) {
        // Each bind replaces the card's listener with one built for the current item.
        cardView.setOnClickListener(ProductClickListener(10, this@CartProductChildShoppingBagItemViewHolder, item))

        imageView.loadImage(item.imgUrl.orEmpty())

        textViewProductName.text = item.name

        textViewQuantity.text = "${item.selectedQuantity} Adet"

        // Without this reset, a recycled row would keep the previous item's fader and its click
        // action.
        faderView.visibility = View.GONE
        faderView.setOnClickListener(null)
        item.shoppingBagMessage?.let { message ->
            faderView.visibility = VISIBLE
            // The message captured here is the current item's, so a click shows that item's text.
            faderView.setSafeOnClickListener {
                cartCallBacks.showShoppingBagMessage.invoke(message)
            }
        }

        // The old price is visible only when priceFormat has a non-empty oldPrice. A null
        // priceFormat also hides it.
        val showBeforePriceHouse = if (item.priceFormat?.oldPrice.isNullOrEmpty()) View.GONE else VISIBLE
        textViewBeforePrice.visibility = showBeforePriceHouse
        textViewBeforePrice.text = item.priceFormat?.let { priceFormat ->
            strikeThrough(priceFormat.oldPrice?.let { priceWithCurrency(it, priceFormat.currency.orEmpty()) }.toString()).toString()
        }

        // With no priceFormat, the text is set to null, which clears any price left from an
        // earlier bind.
        textViewPriceHouse.text = item.priceFormat?.let { formattedPrice(it).toString() }
    }
}
