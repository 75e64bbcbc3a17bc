/*
 * Navigation action from the filter main screen to the filter detail screen, carrying one Filters
 * value under the key "filters".
 */
package app.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.v2.R
import java.io.Serializable

data class FilterMainToFilterDetailAction(val filters: Filters) : NavDirections {

  override val arguments: Bundle
    get() = Bundle().apply {
      // The bundle entry type depends on which interface Filters implements, and Parcelable is
      // checked first. If it implements neither, reading arguments throws
      // UnsupportedOperationException. A new Bundle is built on each read.
      when {
        Parcelable::class.java.isAssignableFrom(Filters::class.java) -> putParcelable("filters", filters as Parcelable)
        Serializable::class.java.isAssignableFrom(Filters::class.java) -> putSerializable("filters", filters as Serializable)
        else -> throw UnsupportedOperationException(Filters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }

  override val actionId: Int = R.id.action_filterMainFragment_to_filterDetail

  override fun toString(): String = "ActionFilterMainFragmentToFilterDetailFragment(filters=$filters)"
}
