package app.brivarel

import app.base.BaseSearchState
import app.ui.binding.ReasonItemBinding

/**
 * Holder for one reason row; selection goes through onItemSelected.
 */
class ReasonViewHolder(
    val binding: ReasonItemBinding,
    val onItemSelected: AccountLockedFailure
) : BaseSearchState(binding.root)
