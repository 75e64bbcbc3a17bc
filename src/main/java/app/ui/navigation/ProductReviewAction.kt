/*
 * Wraps one ProductReviewArguments value as NavDirections for the global product review dialog.
 * Data class equality and hashing come from that single value.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.productreview.ui.ProductReviewArguments
import com.velvevex.telvonia.R
import java.io.Serializable

data class ProductReviewAction(val productReviewArguments: ProductReviewArguments) : NavDirections {
    override val actionId: Int
        get() =
            R.id.action_global_productReviewDialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the declared type of ProductReviewArguments, so it picks
            // the same storage on every call. Parcelable wins if both interfaces are implemented.
            if (Parcelable::class.java.isAssignableFrom(ProductReviewArguments::class.java)) {
                result.putParcelable("productReviewArguments", this.productReviewArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductReviewArguments::class.java)) {
                result.putSerializable("productReviewArguments", this.productReviewArguments as Serializable)
            } else {
                throw UnsupportedOperationException(ProductReviewArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * The printed label starts with ActionGlobal rather than using this class's name.
     */
    override fun toString(): String =
        "ActionGlobalProductReviewDialog(productReviewArguments=" + productReviewArguments + ")"
}
