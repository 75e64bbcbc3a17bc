/*
 * Binds product badges to image-and-text rows in a diffed list and reports a tap on a row to one
 * optional listener held on the adapter.
 */
package com.telvonia.v2.pdp.ui.badges

import app.ui.base.DiffListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import binding.ConstraintImageTextBinding
import detail.ProductBadgeViewHolder
import views.loadImage
import utils.setOnClickAction
import views.inflateLayout
import product.state.ProductBadge

class ProductBadgesAdapter(diffCallback: DiffUtil.ItemCallback<ProductBadge>) :
    DiffListAdapter<ProductBadge, ProductBadgeViewHolder>(diffCallback) {

    var badgeItemClickListener: ((ProductBadge) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductBadgeViewHolder {
        val binding = viewGroup.inflateLayout(ConstraintImageTextBinding::inflate)
        return ProductBadgeViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ProductBadgeViewHolder, position: Int) {
        val badge = getItem(position)
        holder.binding.apply {
            badgeName.text = badge.text
            badgeImage.loadImage(badge.imageUrl)
            root.setOnClickAction {
                // The listener is read through the holder's adapter reference when the tap
                // happens, not at bind time, so a listener set after binding still gets taps;
                // while it is null, taps do nothing.
                holder.badgesAdapter.badgeItemClickListener?.invoke(badge)
            }
        }
    }
}
