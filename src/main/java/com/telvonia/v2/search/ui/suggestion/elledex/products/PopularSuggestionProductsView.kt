/*
 * Shows a titled group of popular products in a shared product list view and passes item taps
 * outward as the String that the inner list reports. The constructor wires the inner list's click
 * listener once, and that listener reads onProductItemClicked at tap time, so the callback can be
 * set or replaced later. setViewState then fills the title and the list from the state's group.
 */
package com.telvonia.v2.search.ui.suggestion.elledex.products

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvonia.v2.databinding.ViewProductSuggestionsBinding
import suggestionproducts.PopularSuggestionProductsViewState
import app.search.suggestion2.SearchProductViewState
import views.inflateCustomView

class PopularSuggestionProductsView : ConstraintLayout {

    private val binding: ViewProductSuggestionsBinding = inflateCustomView(ViewProductSuggestionsBinding::inflate)

    /**
     * Read on every tap, so while it is null, taps are dropped.
     */
    var onProductItemClicked: ((String) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, DEFAULT_STYLE) {
        binding.searchProductView.setItemClickListener {
            onProductItemClicked?.invoke(it)
        }
    }

    fun setViewState(popularSuggestionProductsViewState: PopularSuggestionProductsViewState?) {
        // A null state leaves the current title and list unchanged.
        popularSuggestionProductsViewState ?: return

        binding.run {
            val items = popularSuggestionProductsViewState.group.products
            textView.text = popularSuggestionProductsViewState.group.title
            // The title is only shown when there are products to list
            textView.isVisible = items.isNotEmpty()
            // The false argument keeps delete icons hidden for popular products.
            searchProductView.setViewState(
                SearchProductViewState(items, false)
            )
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
