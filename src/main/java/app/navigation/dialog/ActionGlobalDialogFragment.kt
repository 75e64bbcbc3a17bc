/*
 * Describes the global navigation action to the dialog destination, packing dialogArguments into a
 * fresh Bundle each time arguments is read.
 */
package app.navigation.dialog

import android.os.Bundle
import android.os.Parcelable
import com.velvevex.common.v2.compose.dialogs.DialogFragmentArguments
import com.velvevex.telvonia.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionGlobalDialogFragment(
  val dialogArguments: DialogFragmentArguments
) : NavDirections {

  override val actionId: Int get() = R.id.actionGlobalDialogFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // These checks test the declared class, not the instance, so the branch is fixed per type:
    // Parcelable wins if both apply, and if neither applies, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(DialogFragmentArguments::class.java)) {
      result.putParcelable("dialogArguments", this.dialogArguments as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DialogFragmentArguments::class.java)) {
      result.putSerializable("dialogArguments", this.dialogArguments as Serializable)
    } else {
      throw UnsupportedOperationException(DialogFragmentArguments::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
