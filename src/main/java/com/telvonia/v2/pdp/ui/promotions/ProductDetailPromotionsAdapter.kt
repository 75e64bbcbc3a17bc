package com.telvonia.v2.pdp.ui.promotions

import Y1.b_2
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import binding.ProductPromotionItemBinding
import com.velvevex.core.extensions.setHtmlText
import utils.setOnClickAction
import views.inflateLayout
import extensions.loadImageWithCallback
import product.state.ProductPromotionItem
import promotions.PromotionsItem

class ProductDetailPromotionsAdapter(diffCallback: b_2) : DiffListAdapter(diffCallback) {

    var clickListener: ((ProductPromotionItem) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = viewGroup.inflateLayout(ProductPromotionItemBinding::inflate)
        return PromotionsItem(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromotionsItem).binding.run {
            // Every item must be a ProductPromotionItem, or this cast throws.
            with(getItem(position) as ProductPromotionItem) {
                promotionText.setHtmlText(text.orEmpty())
                // The image view is made visible only from the load callback, so it appears once a
                // load reports back.
                imageViewPromotion.loadImageWithCallback(image.orEmpty()) {
                    imageViewPromotion.visibility = View.VISIBLE
                }
                // The link arrow depends on deepLink, but the card stays clickable either way.
                linkImageView.visibility = if (!deepLink.isNullOrEmpty()) View.VISIBLE else View.GONE
                materialCardView.setOnClickAction {
                    // Passes the item captured at bind time.
                    holder.listener?.invoke(this)
                }
            }
        }
    }
}
