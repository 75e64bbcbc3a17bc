/*
 * Wraps a reason row's binding root and keeps its selection callback.
 */
package app.brivarel

import recycler.BaseSearchState
import app.ui.binding.ReasonItemBinding

class ReasonViewHolder(
    val binding: ReasonItemBinding,
    val onItemSelected: (Any?) -> Any?
) : BaseSearchState(binding.root)
