/*
 * Turns one ProductQuantityInputDialogArguments value into a navigation request for the global
 * quantity input dialog. The navigation controller reads actionId to pick the action and arguments
 * for the Bundle handed to the dialog.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.velvevex.telvonia.R
import java.io.Serializable

data class ProductQuantityInputDialogAction(val productQuantityInputDialogArguments: ProductQuantityInputDialogArguments) : NavDirections {
    override val actionId: Int
        get() =
            R.id.action_global_productQuantityInputDialog
    /**
     * This is computed on each access, so every call returns a fresh Bundle, and changes made to
     * one returned Bundle do not reach this action.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java)) {
                result.putParcelable("productQuantityInputDialogArguments",
                        this.productQuantityInputDialogArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java)) {
                result.putSerializable("productQuantityInputDialogArguments",
                        this.productQuantityInputDialogArguments as Serializable)
            } else {
                // Reached only when the type is neither Parcelable nor Serializable. The throw
                // then happens on every read of arguments, not at construction.
                throw UnsupportedOperationException(ProductQuantityInputDialogArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionGlobalProductQuantityInputDialog(productQuantityInputDialogArguments=" + productQuantityInputDialogArguments + ")"
}
