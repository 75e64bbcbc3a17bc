/*
 * Search input row with search and clear callbacks. BackKeyListener mode 0 calls onClear when
 * Enter is pressed; currentQuery starts empty.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SearchInputBinding

class SearchViewHolder(
    val binding: SearchInputBinding,
    val searchedValue: String,
    val onSearch: (String) -> Unit,
    val onClear: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    var currentQuery = ""
}
