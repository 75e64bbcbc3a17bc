/*
 * Hosts a list of city filter cards and hides itself unless at least two cities are offered. The
 * owner sets a click listener, which is handed to the adapter, and pushes view states whose list
 * is diffed into the adapter.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore.cityfilter

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewPointsOfServiceCityFilterBinding
import app.ui.grid.GridSpacingItemDecoration
import views.inflateCustomView
import app.pos.PointOfServiceCityFilterItemViewState
import app.pos.PointOfServiceCityFilterViewState
import recycler.DiffCallback

class PointsOfServiceCityFilterView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  private val binding: ViewPointsOfServiceCityFilterBinding =
    inflateCustomView(ViewPointsOfServiceCityFilterBinding::inflate)

  /**
   * NONE skips locking, so this is meant for the main thread only; the init block reads it, so the
   * adapter exists once construction finishes.
   */
  private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
    PointOfServiceCityFilterAdapter(
      DiffCallback()
    )
  }

  private val pointOfServiceCityFilterAdapter
    get() = adapterLazy.value

  init {
    binding.recyclerView.apply {
      adapter = pointOfServiceCityFilterAdapter
      // With no item animator, a selection change redraws the cards at once instead of
      // cross-fading.
      setItemAnimator(null)
      addItemDecoration(
        GridSpacingItemDecoration(
          this.context.resources.getDimensionPixelSize(R.dimen.saved_cards_thumbnail_spacing)
        )
      )
    }
  }

  fun setCityFilterItemClickListener(listener: (PointOfServiceCityFilterItemViewState) -> Unit) {
    pointOfServiceCityFilterAdapter.itemClickListener = listener
  }

  fun setViewState(pointOfServiceCityFilterViewState: PointOfServiceCityFilterViewState) {
    // The filter is only worth showing when there is more than one city to choose from
    binding.root.isVisible = pointOfServiceCityFilterViewState.pointOfServiceCityFilterList.isNotEmpty() &&
      pointOfServiceCityFilterViewState.pointOfServiceCityFilterList.size > 1
    pointOfServiceCityFilterAdapter.submitList(
      pointOfServiceCityFilterViewState.pointOfServiceCityFilterList
    )
  }
}
