/*
 * Row holder for a reason group, keeping its binding, type and the two callbacks ItemClickListener
 * invokes.
 */
package app.brivarel

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectableItemBindingBase

class ReasonTypeViewHolder(
    val binding: SelectableItemBindingBase,
    val type: String,
    val onAllSelected: (ReasonGroupItem) -> Unit,
    val onAllReasonViewSelected: (ReasonGroupItem) -> Unit
) : RecyclerView.ViewHolder(binding.root)
