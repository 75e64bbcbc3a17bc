package filter

import androidx.recyclerview.widget.RecyclerView
import com.telvonia.v2.databinding.PointOfServiceCityFilterItemBinding
import com.telvonia.v2.pdp.ui.pickupfromstore.cityfilter.PointOfServiceCityFilterAdapter

/** A city chip of the store pickup page's city filter; keeps its adapter for the tap listener. */
internal class PointOfServiceCityFilterItemViewHolder(
    val adapter: PointOfServiceCityFilterAdapter,
    val binding: PointOfServiceCityFilterItemBinding
) : RecyclerView.ViewHolder(binding.root)
