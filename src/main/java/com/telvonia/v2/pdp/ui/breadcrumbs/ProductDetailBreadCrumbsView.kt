/*
 * Shows a product's breadcrumb trail in a RecyclerView backed by BreadCrumbAdapter. The adapter is
 * created lazily, without synchronization, but init touches it, so in practice it exists from
 * construction. init also adds a divider. setViewState pushes lists into the adapter, and
 * setBreadCrumbClickListener forwards the tap callback to it.
 */
package com.telvonia.v2.pdp.ui.breadcrumbs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import product.state.BreadCrumb
import product.breadcrumbs.BreadCrumbsViewState
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailBreadCrumbsBinding
import decoration.addDivider
import views.inflateCustomView
import recycler.DiffCallback
import views.resolveThemeColor

class ProductDetailBreadCrumbsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val binding = inflateCustomView(this, ViewProductDetailBreadCrumbsBinding::inflate)
    private val breadCrumbAdapter by lazy(LazyThreadSafetyMode.NONE) { BreadCrumbAdapter(DiffCallback()) }

    init {
        binding.recyclerView.run {
            adapter = breadCrumbAdapter
            // The divider takes the theme's colorSurface, and its size is half of
            // small_divider_size in pixels using integer division. For example, 3px gives 1px.
            addDivider(
                resolveThemeColor(R.attr.colorSurface, context),
                context.resources.getDimensionPixelSize(R.dimen.small_divider_size) / 2,
                false
            )
        }
    }

    /**
     * Passing null clears the listener, so later taps do nothing.
     */
    fun setBreadCrumbClickListener(clickListener: ((BreadCrumb) -> Unit)?) {
        breadCrumbAdapter.apply {
            onItemClickListener = clickListener
        }
    }

    /**
     * A null state leaves the current list as it is. A non-null state submits its breadcrumbs,
     * which the adapter diffs against the list it already holds.
     */
    fun setViewState(productDetailBreadCrumbsViewState: BreadCrumbsViewState?) {
        productDetailBreadCrumbsViewState?.let {
            breadCrumbAdapter.submitList(productDetailBreadCrumbsViewState.breadCrumbs)
        }
    }
}
