package app.filter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telvonia.v2.plp.filterMain.FilterMainAdapter

/** A row of the filter screen: a filter's two texts or its switch, bound by [FilterMainAdapter]. */
class FilterViewHolder(val adapter: FilterMainAdapter, val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
