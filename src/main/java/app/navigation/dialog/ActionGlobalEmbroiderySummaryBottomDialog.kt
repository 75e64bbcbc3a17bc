/*
 * Describes the global navigation action to the embroidery summary bottom dialog, building its
 * Bundle anew on every read of arguments.
 */
package app.navigation.dialog

import android.os.Bundle
import android.os.Parcelable
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments
import com.velvevex.telvonia.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionGlobalEmbroiderySummaryBottomDialog(
  val embroiderySummaryBottomDialogArguments: EmbroiderySummaryBottomDialogArguments
) : NavDirections {

  override val actionId: Int get() = R.id.actionGlobalEmbroiderySummaryBottomDialog

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Class-level checks pick the Bundle method once per type, preferring Parcelable; the
    // destination must read the same key string.
    if (Parcelable::class.java.isAssignableFrom(EmbroiderySummaryBottomDialogArguments::class.java)) {
      result.putParcelable("embroiderySummaryBottomDialogArguments", this.embroiderySummaryBottomDialogArguments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EmbroiderySummaryBottomDialogArguments::class.java)) {
      result.putSerializable("embroiderySummaryBottomDialogArguments", this.embroiderySummaryBottomDialogArguments as Serializable)
    } else {
      // Reached only when the argument class implements neither interface, so navigation fails at
      // the moment the Bundle is requested.
      throw UnsupportedOperationException(EmbroiderySummaryBottomDialogArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
