/*
 * Packs one ZalvoTroViewArguments value into a navigation request for the global ZalvoTro view
 * dialog, with the Bundle built afresh each time arguments is read.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.zalvotro.ZalvoTroViewArguments
import com.velvevex.telvonia.R
import java.io.Serializable

/**
 * Navigation request carrying one ZalvoTroViewArguments. Equal arguments give equal actions.
 */
data class ZalvoTroViewAction(val zalvoTroViewArguments: ZalvoTroViewArguments) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_zalvoTroViewDialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both goes through
            // putParcelable, while an enum type falls to the Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(ZalvoTroViewArguments::class.java)) {
                result.putParcelable("zalvoTroViewArguments",
                        this.zalvoTroViewArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ZalvoTroViewArguments::class.java)) {
                result.putSerializable("zalvoTroViewArguments",
                        this.zalvoTroViewArguments as Serializable)
            } else {
                // Fails on each read of arguments rather than when the action is created.
                throw UnsupportedOperationException(ZalvoTroViewArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Reports itself as ActionGlobalZalvoTroViewDialog rather than by this class's name.
     */
    override fun toString(): String =
        "ActionGlobalZalvoTroViewDialog(zalvoTroViewArguments=" + zalvoTroViewArguments + ")"
}
