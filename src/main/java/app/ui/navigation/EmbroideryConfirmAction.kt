/*
 * Wraps one EmbroideryConfirmArguments value as NavDirections for the global embroidery confirm
 * dialog action, turning it into a Bundle each time arguments is read.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments
import com.velvevex.telvonia.R
import java.io.Serializable

data class EmbroideryConfirmAction(val embroideryConfirmArguments: EmbroideryConfirmArguments) : NavDirections {
    override val actionId: Int
        get() =
            R.id.action_global_embroideryConfirmDialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first and Serializable is the fallback. The fallback also
            // covers Java enums, since every enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(EmbroideryConfirmArguments::class.java)) {
                // This key must match the argument name the destination reads; renaming it on one
                // side only leaves the dialog without its arguments.
                result.putParcelable("embroideryConfirmArguments",
                        this.embroideryConfirmArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmbroideryConfirmArguments::class.java)) {
                result.putSerializable("embroideryConfirmArguments",
                        this.embroideryConfirmArguments as Serializable)
            } else {
                throw UnsupportedOperationException(EmbroideryConfirmArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionGlobalEmbroideryConfirmDialog(embroideryConfirmArguments=" + embroideryConfirmArguments + ")"
}
