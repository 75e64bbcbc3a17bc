/*
 * Builds the same navigation request as ProductQuantityInputDialogAction: same action id, same
 * Bundle key and same storage choice, so the destination receives identical input from either
 * class. Because it is a separate data class, its instances never compare equal to instances of
 * the other class, even with equal arguments.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.velvevex.telvonia.R
import java.io.Serializable

data class ProductQuantityInputDialogActionAlt(
    val productQuantityInputDialogArguments: ProductQuantityInputDialogArguments,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_productQuantityInputDialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This is a class-level test. A Parcelable type is stored as Parcelable; a
            // Serializable type, including an enum, is stored as Serializable.
            if (Parcelable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java)) {
                result.putParcelable(
                    "productQuantityInputDialogArguments",
                    this.productQuantityInputDialogArguments as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java)) {
                result.putSerializable(
                    "productQuantityInputDialogArguments",
                    this.productQuantityInputDialogArguments as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    ProductQuantityInputDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Prints the same label as ProductQuantityInputDialogAction, so logs show no difference
     * between the two classes.
     */
    override fun toString(): String =
        "ActionGlobalProductQuantityInputDialog(productQuantityInputDialogArguments=" + productQuantityInputDialogArguments + ")"
}
