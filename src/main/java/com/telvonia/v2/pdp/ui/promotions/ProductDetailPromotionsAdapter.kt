/*
 * Binds each ProductPromotionItem into a PromotionsItem holder: HTML promotion text, a loaded
 * icon, a link marker for items that have a deep link, and a card tap that passes the item to
 * clickListener. The holder keeps a reference to this adapter, so a tap reads whichever listener
 * is set when it happens.
 */
package com.telvonia.v2.pdp.ui.promotions

import androidx.recyclerview.widget.DiffUtil
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import binding.ProductPromotionItemBinding
import app.common3.HtmlBindings
import utils.setOnClickAction
import views.inflateLayout
import extensions.loadImageWithCallback
import product.state.ProductPromotionItem
import promotions.PromotionsItem

class ProductDetailPromotionsAdapter(diffCallback: DiffUtil.ItemCallback<ProductPromotionItem>) : DiffListAdapter<ProductPromotionItem, RecyclerView.ViewHolder>(diffCallback) {

    var clickListener: ((ProductPromotionItem) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = viewGroup.inflateLayout(ProductPromotionItemBinding::inflate)
        return PromotionsItem(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromotionsItem).item.run {
            with(getItem(position) as ProductPromotionItem) {
                HtmlBindings.setHtmlText(promotionText, text.orEmpty())
                // The icon view is made visible from the load callback, not at bind time.
                imageViewPromotion.loadImageWithCallback(icon.orEmpty()) {
                    imageViewPromotion.visibility = View.VISIBLE
                }
                linkImageView.visibility = if (!deepLink.isNullOrEmpty()) View.VISIBLE else View.GONE
                materialCardView.setOnClickAction {
                    // this is the bound ProductPromotionItem, the innermost with receiver.
                    holder.promotions.clickListener?.invoke(this)
                }
            }
        }
    }
}
