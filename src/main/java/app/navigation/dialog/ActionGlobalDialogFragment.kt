package app.navigation.dialog

import android.os.Bundle
import android.os.Parcelable
import com.velvevex.common.v2.compose.dialogs.DialogFragmentArguments
import com.velvevex.telvonia.R
import P1.q_2
import java.io.Serializable

data class ActionGlobalDialogFragment(
  val dialogArguments: DialogFragmentArguments
) : q_2 {

  override fun b(): Int = R.id.actionGlobalDialogFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun a(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(DialogFragmentArguments::class.java)) {
      // The key is the property name, "dialogArguments".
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
