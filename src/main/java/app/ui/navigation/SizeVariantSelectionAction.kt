/*
 * Carries one SizeVariantSelectionDialogArguments value to the global size variant selection
 * dialog. The navigation controller takes the id from actionId and the payload from the Bundle
 * that arguments builds on demand.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.velvevex.telvonia.R
import java.io.Serializable

data class SizeVariantSelectionAction(val sizeVariantSelectionDialogArguments: SizeVariantSelectionDialogArguments) : NavDirections {
    override val actionId: Int
        get() =
            R.id.action_global_sizeVariantSelectionDialog
    /**
     * The Bundle holds exactly one entry under the key sizeVariantSelectionDialogArguments, stored
     * as Parcelable or Serializable depending on the argument type.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SizeVariantSelectionDialogArguments::class.java)) {
                result.putParcelable("sizeVariantSelectionDialogArguments",
                        this.sizeVariantSelectionDialogArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SizeVariantSelectionDialogArguments::class.java)) {
                result.putSerializable("sizeVariantSelectionDialogArguments",
                        this.sizeVariantSelectionDialogArguments as Serializable)
            } else {
                // Thrown from the getter, so a type lacking both interfaces fails only when the
                // Bundle is requested, not when the action is built.
                throw UnsupportedOperationException(SizeVariantSelectionDialogArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionGlobalSizeVariantSelectionDialog(sizeVariantSelectionDialogArguments=" + sizeVariantSelectionDialogArguments + ")"
}
