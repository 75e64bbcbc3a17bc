/*
 * Handles a click on the filter screen according to type: 0 dismisses the fragment, 1 pops the
 * back stack, and any other value fires the view model's apply-filters event.
 */
package app.filter

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telvonia.v2.plp.filterMain.FilterMainFragment

class FilterClickListener(
  private val fragment: FilterMainFragment,
  private val type: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (type) {
      0 -> fragment.dismiss()
      1 -> fragment.findNavController().popBackStack()
      else -> fragment.plpViewModel.applyFiltersEvent.value = Unit
    }
  }
}
