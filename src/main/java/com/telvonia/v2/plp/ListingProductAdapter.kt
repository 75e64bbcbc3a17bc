package com.telvonia.v2.plp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.widget.WidgetProductContent
import app.home.widget.WidgetType
import app.listing.action.FavoriteItemAction
import app.listing.action.ProductAddToCartAction
import app.listing.action.ProductItemClickAction
import events.EventBus
import app.ui.base.DiffListAdapter
import com.velvevex.telvonia.R
import home.widget.WidgetAnalyticsViewState
import home.widget.WidgetDiffCallback
import home.widget.WidgetLayoutState

/**
 * The listing's product grid (ListingEffectHandler kind 9 hands it the listing's products, the
 * listing product widget type): one card a product, showing its name and price, with its add-to-cart
 * button and favourite toggle.
 */
class ListingProductAdapter : DiffListAdapter<WidgetProductContent, ListingProductAdapter.ProductHolder>(
    // Kind 1 compares products by id and cart quantity.
    WidgetDiffCallback(1) as DiffUtil.ItemCallback<WidgetProductContent>,
) {

    class ProductHolder(val card: View) : RecyclerView.ViewHolder(card) {
        val name: TextView = card.findViewById(R.id.productName)!!
        val price: TextView = card.findViewById(R.id.productPrice)!!
        val favorite: CheckBox = card.findViewById(R.id.favorite)!!
        val addToCart: View = card.findViewById(R.id.addToCart)!!
    }

    var trackingData: WidgetAnalyticsViewState? = null
    var widgetType: WidgetType? = null
    var widgetConfig: WidgetLayoutState? = null
    var clickListener: ((WidgetProductContent) -> Unit)? = null

    fun submitItems(items: List<WidgetProductContent>) {
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_listing_product, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = getItem(position)
        holder.name.text = product.name
        holder.price.text = product.priceModel?.formattedValue
        // A tap on the card posts its item click on the list action bus, as the app's product cards do.
        holder.card.setOnClickListener {
            EventBus.channel.post(ProductItemClickAction(product, "", holder.bindingAdapterPosition))
        }
        // The card's add-to-cart and favourite toggle (the state to apply) post their actions the same way.
        holder.addToCart.setOnClickListener {
            EventBus.channel.post(ProductAddToCartAction(product, "", holder.bindingAdapterPosition))
        }
        holder.favorite.setOnCheckedChangeListener(null)
        holder.favorite.isChecked = product.isFavorite
        holder.favorite.setOnCheckedChangeListener { _, checked ->
            EventBus.channel.post(FavoriteItemAction(checked, product, holder.bindingAdapterPosition))
        }
    }
}
