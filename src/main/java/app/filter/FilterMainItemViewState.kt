/*
 * Wraps one filter and gives the titles of its selected detail items, rebuilt on every read; a
 * null detail list yields an empty list.
 */
package app.filter

import com.velvevex.repository.domain.plp.model.Filters

data class FilterMainItemViewState(
  val filterItem: Filters
) {
  val selectedItemValues: ArrayList<String> get() {
    val list = arrayListOf<String>()
    filterItem.detailItems?.forEach { item ->
      if (item.selected) {
        list.add(item.title)
      }
    }
    return list
  }
}
