/*
 * Exposes ProductInfoListArguments as NavDirections: actionId names one fixed action resource and
 * arguments returns a Bundle holding the value under "productInfoListArguments". Two instances
 * compare equal and hash alike exactly when their arguments do.
 */
package app.layout2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.R
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListArguments
import java.io.Serializable

class ProductInfoListNavAction(
    public val productInfoListArguments: ProductInfoListArguments
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_productDetailFragment_to_productInfoListFragment

    public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // Built anew on each access; the caller may change the returned Bundle without
            // affecting later reads.
            val result = Bundle()
            // The runtime check picks the storage method: Parcelable wins over Serializable when
            // both apply, and the cast is reached only after the check succeeds.
            if (Parcelable::class.java.isAssignableFrom(ProductInfoListArguments::class.java)) {
                result.putParcelable("productInfoListArguments", this.productInfoListArguments as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductInfoListArguments::class.java)) {
                result.putSerializable("productInfoListArguments", this.productInfoListArguments as
                        Serializable)
            } else {
                throw UnsupportedOperationException(ProductInfoListArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * The same instance returns true at once; any other type, including null, returns false before
     * the argument is compared.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductInfoListNavAction) return false
        if (productInfoListArguments != other.productInfoListArguments) return false
        return true
    }

    public override fun hashCode(): Int = productInfoListArguments.hashCode()

    public override fun toString(): String =
            "ActionProductDetailFragmentToProductInfoListFragment(productInfoListArguments=$productInfoListArguments)"
}
