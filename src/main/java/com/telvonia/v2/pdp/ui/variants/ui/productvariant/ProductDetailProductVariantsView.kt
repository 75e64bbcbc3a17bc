/*
 * Shows the selected variant's value as a title above a list of variant items. The owner calls
 * setProductVariantViewState with each new state, which sets the title and divider, hands the
 * variants to ProductVariantAdapter and scrolls the list. Clicks come back through the listener
 * given to setProductVariantItemSelectedListener.
 */
package com.telvonia.v2.pdp.ui.variants.ui.productvariant

import com.telvonia.androidcore.recyclerview.CenterLayoutManager
import com.telvonia.v2.R
import binding.ViewProductDetailProductVariantsBinding
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import app.ui.grid.GridSpacingItemDecoration
import kotlin.LazyThreadSafetyMode
import ui.ProductVariantsViewState
import views.inflateCustomView
import recycler.DiffCallback
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ProductDetailProductVariantsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private val binding = inflateCustomView(ViewProductDetailProductVariantsBinding::inflate)
    /**
     * NONE skips locking; first access is in the init block below, on the thread that builds the
     * view.
     */
    private val productVariantsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductVariantAdapter(DiffCallback())
    }

    init {
        binding.recyclerView.run {
            adapter = productVariantsAdapter
            itemAnimator = null
            layoutManager = CenterLayoutManager(this.context)
            addItemDecoration(GridSpacingItemDecoration(this.context.resources.getDimensionPixelSize(R.dimen.margin_x)))
        }
    }

    /**
     * The listener is stored in the adapter and read only when a click happens, so it can be set
     * before or after any state arrives.
     */
    fun setProductVariantItemSelectedListener(listener: (VariantItem) -> Unit) {
        productVariantsAdapter.setItemSelectedListener(listener)
    }

    fun setProductVariantViewState(variantsViewState: ProductVariantsViewState?) {
        // A null state leaves the title, divider and list as they were.
        if (variantsViewState != null) {
            val selectedVariant = variantsViewState.selectedVariant
            binding.divider.visibility = if (selectedVariant != null) View.VISIBLE else View.GONE
            val selectedVariantValue = selectedVariant?.value ?: ""
            binding.titleView.text = selectedVariantValue
            val mappedVariantItems = variantsViewState.variants
            productVariantsAdapter.submitList(mappedVariantItems)
            binding.recyclerView.run {
                smoothScrollToPosition(variantsViewState.scrollPosition)
                // Exactly one variant hides the list, leaving only the title; zero or several
                // variants keep it visible.
                visibility = if (mappedVariantItems.size == 1) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        private const val defaultIndex = 0
    }
}
