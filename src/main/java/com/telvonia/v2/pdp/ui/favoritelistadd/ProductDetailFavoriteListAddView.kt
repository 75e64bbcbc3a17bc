/*
 * A tappable favorite-list row that only reports clicks: any tap on its root calls
 * onFavoriteListAddClick.
 */
package com.telvonia.v2.pdp.ui.favoritelistadd

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvonia.v2.databinding.ViewProductDetailFavoriteListViewBinding
import views.inflateCustomView

class ProductDetailFavoriteListAddView(
    context: Context,
    attributes: AttributeSet?
) : FrameLayout(context, attributes, 0) {

    private val binding: ViewProductDetailFavoriteListViewBinding =
        inflateCustomView(this, ViewProductDetailFavoriteListViewBinding::inflate)

    var onFavoriteListAddClick: (() -> Unit)? = null

    init {
        // The callback is read at tap time, so it can be assigned after construction; while it is
        // null, taps do nothing.
        binding.root.setOnClickListener { onFavoriteListAddClick?.invoke() }
    }
}
