/*
 * Shows product suggestions in a shared product list and passes item taps outward through
 * onProductItemClicked. The inner list's listener is set once in the constructor and reads the
 * callback at tap time, so a null callback just ignores taps. setViewState shows or hides the
 * header based on whether the list is empty and refreshes the list, leaving the header's text as
 * inflated.
 */
package com.telvonia.v2.search.ui.suggestion.productsuggestions

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvonia.v2.databinding.ViewProductSuggestionsBinding
import app.search.suggestion2.SearchProductViewState
import product.suggestion.ProductSuggestionsViewState
import views.inflateCustomView

class ProductSuggestionsView : ConstraintLayout {

    private val binding: ViewProductSuggestionsBinding = inflateCustomView(ViewProductSuggestionsBinding::inflate)

    var onProductItemClicked: ((String) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, DEFAULT_STYLE) {
        binding.searchProductView.setItemClickListener {
            onProductItemClicked?.invoke(it)
        }
    }

    fun setViewState(productSuggestionsViewState: ProductSuggestionsViewState?) {
        // A null state keeps whatever was shown before.
        productSuggestionsViewState ?: return

        binding.run {
            val items = productSuggestionsViewState.products
            // The title is only shown when there are products to list
            textView.isVisible = items.isNotEmpty()
            // The false argument keeps delete icons hidden for suggestions.
            searchProductView.setViewState(
                SearchProductViewState(items, false)
            )
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
