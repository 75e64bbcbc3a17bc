/*
 * Wraps a recycler view that lists product badges and picks a grid or a horizontal row from the
 * badge count on each state update. The adapter and its spacing are attached once in init, while
 * the layout manager and the list are replaced on every non-null state. Taps on badges reach
 * whatever listener was last passed to the adapter.
 */
package com.telvonia.v2.pdp.ui.badges

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailBadgesBinding
import app.ui.grid.GridSpacingItemDecoration
import recycler.DiffCallback
import app.ui.functions.VariantsViewState
import views.inflateCustomView
import product.state.ProductBadge

class ProductDetailBadgesView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, DEFAULT_COUNT) {

    val binding = inflateCustomView(ViewProductDetailBadgesBinding::inflate)

    /**
     * Created on first access, which is the adapter assignment in init, so it exists before any
     * listener or state is set.
     */
    private val productBadgesAdapter: ProductBadgesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductBadgesAdapter(
            DiffCallback<ProductBadge>()
        )
    }

    init {
        binding.recyclerView.apply {
            adapter = productBadgesAdapter

            addItemDecoration(
                GridSpacingItemDecoration(
                    spacing = context.resources.getDimensionPixelSize(R.dimen.space_small)
                )
            )
        }
    }

    fun setBadgeItemClickListener(listener: (ProductBadge) -> Unit) {
        productBadgesAdapter.badgeItemClickListener = listener
    }

    fun setViewState(productDetailBadgesViewState: VariantsViewState?) {
        // A null state leaves the current layout manager and badges as they were.
        productDetailBadgesViewState?.let {
            binding.recyclerView.let {
                val context = it.context
                val badges = productDetailBadgesViewState.badges
                // More than four badges scroll horizontally, otherwise they fill a four-column grid
                it.layoutManager = if (badges.size > 4) {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    GridLayoutManager(context, 4)
                }
                // Five badges give a horizontal list; four or fewer share one four-column grid
                // row.
                productBadgesAdapter.submitList(badges)
            }
        }
    }

    companion object {
        private const val DEFAULT_COUNT = 0
    }
}
