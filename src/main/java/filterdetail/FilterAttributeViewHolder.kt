package filterdetail

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telvonia.v2.plp.filterDetail.FilterAttributeAdapter

/** A filter value's row in FilterDetailFragment's list: its binding (check box with label or row) and its adapter. */
class FilterAttributeViewHolder(val adapter: FilterAttributeAdapter, val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    val viewType: Int get() = itemViewType
}
