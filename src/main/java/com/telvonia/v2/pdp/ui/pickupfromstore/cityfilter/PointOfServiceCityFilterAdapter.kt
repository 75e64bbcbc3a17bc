/*
 * Renders each city filter as a card whose background, stroke, label style and check icon all
 * follow the item's selected flag. Taps go to the adapter's optional listener, which gets a view
 * state built from that city.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore.cityfilter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import androidx.core.graphics.ColorUtils
import com.telvonia.v2.R
import com.telvonia.v2.databinding.PointOfServiceCityFilterItemBinding
import views.inflateLayout
import views.resolveThemeColor
import filter.PointOfServiceCityFilterItemViewHolder
import app.pos.PointOfServiceCityFilterItemViewState
import app.pointofservice.PointOfServiceCityFilter
import utils.setOnClickAction

internal class PointOfServiceCityFilterAdapter(
  diffCallback: DiffUtil.ItemCallback<PointOfServiceCityFilter>
) : DiffListAdapter<PointOfServiceCityFilter, RecyclerView.ViewHolder>(diffCallback) {

  /**
   * Read at tap time through the holder's adapter reference, so it may be set after rows are
   * bound; while null, taps do nothing.
   */
  var itemClickListener: ((PointOfServiceCityFilterItemViewState) -> Unit)? = null

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return PointOfServiceCityFilterItemViewHolder(
      this,
      viewGroup.inflateLayout(PointOfServiceCityFilterItemBinding::inflate)
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as PointOfServiceCityFilterItemViewHolder
    val item = getItem(position) as PointOfServiceCityFilter
    val itemViewState = PointOfServiceCityFilterItemViewState(item)
    val binding = holder.binding

    // Selected cities get a tinted background and a themed stroke
    binding.card.apply {
      val bgColor = when (item.isSelected) {
        // Alpha 20 of 255 leaves the primary color at about 8% opacity, a faint tint; unselected
        // cards use a fixed color resource instead.
        true -> ColorUtils.setAlphaComponent(resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, binding.root.context), 20)
        false -> binding.root.context.getColor(R.color.cargo_item_binding_color_02e8)
      }
      val borderColor = when (item.isSelected) {
        true -> resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, binding.root.context)
        // Unselected cards take the theme's control color for the stroke, so only selected ones
        // stand out in the primary color.
        false -> resolveThemeColor(androidx.appcompat.R.attr.colorControlNormal, binding.root.context)
      }
      setCardBackgroundColor(bgColor)
      setStrokeColor(borderColor)
    }

    binding.nameText.apply {
      text = item.name
      val textAppearance = when (item.isSelected) {
        true -> R.style.Text_Label_Strong
        false -> R.style.Text_Label_Regular
      }
      // A style is applied on every bind, so a recycled row does not keep the strong label of a
      // city selected earlier.
      setTextAppearance(textAppearance)
    }

    binding.checkIcon.isVisible = item.isSelected

    binding.root.setOnClickAction { holder.adapter.itemClickListener?.invoke(itemViewState) }
  }
}
