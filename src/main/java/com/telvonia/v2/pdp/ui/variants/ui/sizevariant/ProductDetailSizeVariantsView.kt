/*
 * Shows a product's size variants as a list, with a size-chart card, a selected-size title and a
 * stock label, all filled from one view state. setSizeVariantsViewState fills the bindings and the
 * adapter. It then registers a SizeVariantLayoutListener, built with this view and the selected
 * position. onDetachedFromWindow removes the listener stored last. Size taps reach the caller
 * through setSizeVariantItemSelectedListener, and size-chart taps through onSizeChartClicked.
 */
package com.telvonia.v2.pdp.ui.variants.ui.sizevariant

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvonia.v2.R
import extensions.onClick
import binding.ViewProductDetailSizeVariantsBinding
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import app.ui.grid.GridSpacingItemDecoration
import kotlin.LazyThreadSafetyMode
import ui.scroll.CenterSmoothScroller
import app.pdp.sizevariant.SizeVariantLayoutListener
import ui.ProductVariantsViewState
import views.inflateCustomView

class ProductDetailSizeVariantsView @JvmOverloads constructor(
    context: Context,
    att: AttributeSet?,
) : ConstraintLayout(context, att, 0) {

    /**
     * Holds the listener from the latest setSizeVariantsViewState call so detach can remove it;
     * each call replaces the stored one.
     */
    var globalLayoutListener: SizeVariantLayoutListener? = null
    val styleProvider = CenterSmoothScroller(context)

    var onSizeChartClicked: ((String) -> Unit)? = null

    val binding: ViewProductDetailSizeVariantsBinding = inflateCustomView(ViewProductDetailSizeVariantsBinding::inflate)

    /**
     * The adapter is created on first access, which is in init; NONE skips synchronization, so it
     * must only be touched from one thread.
     */
    private val sizeVariantAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { SizeVariantAdapter() }
    private val sizeVariantAdapter: SizeVariantAdapter get() = sizeVariantAdapterLazy.value

    init {
        binding.apply {
            recyclerView.itemAnimator = null
            recyclerView.adapter = sizeVariantAdapter

            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    recyclerView.context.resources.getDimensionPixelSize(R.dimen.size_variant_item_spacing)
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()

    }

    fun setSizeVariantItemSelectedListener(listener: (VariantItem, Int) -> Unit) {
        sizeVariantAdapter.onItemSelectedListener = listener
    }

    fun setSizeVariantsViewState(sizeVariantsViewState: ProductVariantsViewState?) {
        // A null state leaves the current content as it is.
        if (sizeVariantsViewState == null) {
            return
        }

        binding.apply {
            // The card shows only when the URL is non-empty and the visibility flag is set.
            cardView.isVisible = !sizeVariantsViewState.sizeChartUrl.isNullOrEmpty() && sizeVariantsViewState.isSizeChartVisible

            cardView.onClick { sizeVariantsViewState.sizeChartUrl?.let { onSizeChartClicked?.invoke(it) } }

            stock.isVisible = sizeVariantsViewState.selectedVariant != null
            title.text = sizeVariantsViewState.selectedVariant?.value.orEmpty()
            sizeVariantAdapter.submitList(sizeVariantsViewState.variants)
            // The list is hidden for exactly one variant, since one size leaves nothing to pick;
            // zero or three variants keep it visible.
            recyclerView.isVisible = sizeVariantsViewState.variants.size != 1
        }
        val listener = SizeVariantLayoutListener(this, sizeVariantsViewState.selectedPosition)
        globalLayoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
