/*
 * Immutable state of the filter main screen: its load status, the filter entries, and the default
 * and selected category ids.
 */
package app.filter

import app.checkout.state.EmbroideryStatus
import com.velvevex.repository.domain.plp.model.FilterAttributeItem

data class FilterMainViewState(
  val status: EmbroideryStatus,
  val filterList: List<FilterAttributeItem>,
  val defaultCategoryId: String,
  val selectedCategoryId: String
)
