package viewholder

import androidx.recyclerview.widget.RecyclerView
import binding.RadioButtonBinding
import com.telvonia.v2.plp.sorting.SortingBottomDialogAdapter

/** A row of the sorting sheet: its radio button, bound by [SortingBottomDialogAdapter]. */
class SortingTypeViewHolder(val adapter: SortingBottomDialogAdapter, val binding: RadioButtonBinding) :
    RecyclerView.ViewHolder(binding.root)
