/*
 * Shows previously viewed products with a delete icon on each item and a clear-all action, turning
 * taps into three nullable callbacks. The constructor registers the list's item and delete
 * listeners and the clear text's click action once. Each one forwards to whichever callback
 * property is set at tap time, so callbacks may be assigned after construction. setViewState
 * replaces the list contents.
 */
package com.telvonia.v2.search.ui.suggestion.previouslyviewedproducts

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import utils.setOnClickAction
import com.telvonia.v2.databinding.ViewPreviouslyViewedProductsBinding
import previouslyviewed.PreviouslyViewedProductsViewState
import app.search.suggestion2.SearchProductViewState
import views.inflateCustomView

class PreviouslyViewedProductsView : ConstraintLayout {

    private val binding: ViewPreviouslyViewedProductsBinding = inflateCustomView(ViewPreviouslyViewedProductsBinding::inflate)

    var clearPreviouslyViewedProductsClickListener: (() -> Unit)? = null

    var onProductItemClicked: ((String) -> Unit)? = null

    var onDeleteProductClicked: ((String) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, DEFAULT_STYLE) {
        binding.searchProductView.setItemClickListener {
            onProductItemClicked?.invoke(it)
        }
        binding.searchProductView.setDeleteProductClickListener {
            onDeleteProductClicked?.invoke(it)
        }
        // Clear-all passes no argument, unlike the item and delete listeners, which pass the
        // String reported by the list.
        binding.textViewClearPreviouslyViewedProducts.setOnClickAction {
            clearPreviouslyViewedProductsClickListener?.invoke()
        }
    }

    fun setViewState(previouslyViewedProductsViewState: PreviouslyViewedProductsViewState) {
        // Delete icons are always turned on here, so each listed product offers removal through
        // onDeleteProductClicked.
        binding.searchProductView.setViewState(
            SearchProductViewState(
                products = previouslyViewedProductsViewState.products,
                isDeleteProductIconVisible = true
            )
        )
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
