/*
 * Shows a grid of product widgets. The init block wires the inflated RecyclerView to one adapter,
 * and setViewState later pushes each non-empty widget list into that adapter.
 */
package com.telvonia.v2.pdp.ui.recommendation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvonia.v2.R
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import databinding.ViewProductDetailRecommendedWidgetsBinding
import app.ui.grid.GridSpacingItemDecoration
import widgets.ProductWidgetsState
import views.inflateCustomView

class ProductDetailRecommendedWidgetsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, defaultValue) {

    var clickListener : (() -> Unit)? = null
    /**
     * Built without locking on first access, which happens in the init block, so every later
     * setViewState call feeds the same adapter.
     */
    private val widgetsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        WidgetItemAdapter()
    }

    init {
        val binding = inflateCustomView(this, ViewProductDetailRecommendedWidgetsBinding::inflate)
        with(binding) {
            recyclerView.adapter = widgetsAdapter
            // With no item animator, list updates from submitList replace items without change
            // animations.
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spacing = context.resources.getDimensionPixelSize(R.dimen.grid_spacing))
            )
        }
    }

    fun setViewState(viewState: ProductWidgetsState?) {
        // A null state or an empty widget list returns early and leaves the current list on
        // screen.
        if (viewState == null) return
        val widgets = viewState.widgets
        if (widgets.isEmpty()) return
        widgetsAdapter.run {
            // The adapter's savedStates are cleared before the new list is submitted.
            savedStates.clear()
            submitList(widgets)
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
