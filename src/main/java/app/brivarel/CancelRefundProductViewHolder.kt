/*
 * Holds a radio option binding and a selection callback for one row.
 */
package app.brivarel

import app.ui.binding.RadioOptionBinding
import recycler.BaseSearchState

class CancelRefundProductViewHolder(
    val binding : RadioOptionBinding,
    val onItemSelected: (Any?) -> Any?
) : BaseSearchState(binding.root){

}
