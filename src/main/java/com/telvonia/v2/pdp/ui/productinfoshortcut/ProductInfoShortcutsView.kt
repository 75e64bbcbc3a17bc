/*
 * A ConstraintLayout that inflates a layout holding a horizontal RecyclerView of product info
 * shortcuts, attaches a shortcut adapter to it and adds spacing between its items during
 * construction. Callers pass state through setViewState, whose items are submitted to the adapter,
 * and a click callback through setShortcutItemClickListener, which is handed to the same adapter.
 * The adapter is created on first access and then shared by init and both setters.
 */
package com.telvonia.v2.pdp.ui.productinfoshortcut

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailProductInfoShortcutsBinding

import decoration.horizontalEmptySpaceBetweenItemOfRecyclerView

import views.resolveThemeColor
import views.inflateCustomView

import kotlin.LazyThreadSafetyMode

import viewstate.ProductInfoShortcutsViewState

import com.telvonia.v2.pdp.ui.productinfoshortcut.domain.model.ProductInfoShortcutItemType

class ProductInfoShortcutsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    private lateinit var productInfoShortcutsViewState: ProductInfoShortcutsViewState

    private var itemClickListener: ((ProductInfoShortcutItemType) -> Unit)? = null

    /**
     * The adapter is created without locking on first access, and init is the first caller, so it
     * already exists before either setter can run.
     */
    private val productInfoShortcutAdapterLazy = lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = { ProductInfoShortcutAdapter() }
    )

    init {
        val binding = inflateCustomView(ViewProductDetailProductInfoShortcutsBinding::inflate)
        binding
            .rvShortcuts
            .apply {
                adapter = getProductInfoShortcutAdapter()
                // The spacing is half the start-margin dimension, using integer division, so 16px
                // gives 8 and 15px gives 7; the colour comes from the theme's
                // colorControlActivated attribute.
                horizontalEmptySpaceBetweenItemOfRecyclerView(
                    resolveThemeColor(androidx.appcompat.R.attr.colorControlActivated, context),
                    context.resources
                        .getDimensionPixelSize(
                            R.dimen.product_info_shortcut_view_recyclerview_lawn_margin_start
                        ) / 2,
                    false
                )
            }
    }

    private fun getProductInfoShortcutAdapter(): ProductInfoShortcutAdapter {
        return productInfoShortcutAdapterLazy.value
    }

    fun setShortcutItemClickListener(listener: (ProductInfoShortcutItemType) -> Unit) {
        getProductInfoShortcutAdapter().onShortcutItemClickListener = listener
        itemClickListener = listener
    }

    fun setViewState(viewState: ProductInfoShortcutsViewState?) {
        // A null state is ignored, so the shown list and the stored state stay as they were.
        if (viewState == null) return
        productInfoShortcutsViewState = viewState
        // If data or its items are null, an empty list is submitted, which clears the shortcuts.
        getProductInfoShortcutAdapter()
            .submitList(
                productInfoShortcutsViewState
                    .data
                    ?.items
                    .orEmpty()
            )
    }
}
