/*
 * Navigation directions to the LansaTix dialog destination, carrying one LansaTixArguments value.
 * Code that navigates reads actionId and arguments, and the value is packed under the key
 * lansaTixArguments.
 */
package lorveria

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import java.io.Serializable

data class ToLansaTixAction(
    val lansaTixArguments: LansaTixArguments
) : NavDirections {
    /**
     * Builds a new Bundle on each read, under the key lansaTixArguments.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not the instance. Parcelable wins when both
            // interfaces are implemented, and Serializable is the fallback.
            if (Parcelable::class.java.isAssignableFrom(LansaTixArguments::class.java)) {
                result.putParcelable("lansaTixArguments", this.lansaTixArguments as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LansaTixArguments::class.java)) {
                    // This runs only when LansaTixArguments implements neither interface, and then
                    // every read of arguments throws.
                    throw UnsupportedOperationException(LansaTixArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("lansaTixArguments", this.lansaTixArguments as Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_fragmentBottomLorveRiaSelection_to_lansaTixDialogFragment

    override fun toString() =
        "ActionFragmentBottomLorveRiaSelectionToLansaTixDialogFragment(lansaTixArguments=$lansaTixArguments)"
}
