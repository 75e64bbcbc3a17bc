/*
 * Adapts ProductDetailVideoPlayerArguments to NavDirections: a navigation controller reads
 * actionId, a fixed action resource, and arguments, a Bundle rebuilt on each read with the value
 * under the key "productDetailVideoPlayerArguments". The destination must read that exact key.
 * Identity checks short-circuit equals, and hashCode delegates to the argument so both stay
 * consistent.
 */
package app.layout2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.R
import com.telvonia.v2.pdp.ui.video.ProductDetailVideoPlayerArguments
import java.io.Serializable

class ProductDetailVideoPlayerNavAction(
    public val productDetailVideoPlayerArguments: ProductDetailVideoPlayerArguments
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_productDetailFragment_to_productDetailVideoPlayerFragment

    public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The order matters: a type that is both Parcelable and Serializable is stored as
            // Parcelable, so the destination must read it back as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ProductDetailVideoPlayerArguments::class.java)) {
                result.putParcelable("productDetailVideoPlayerArguments", this.productDetailVideoPlayerArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetailVideoPlayerArguments::class.java)) {
                result.putSerializable("productDetailVideoPlayerArguments", this.productDetailVideoPlayerArguments as Serializable)
            } else {
                // Raised only when neither interface matches, and raised again on each read since
                // nothing is cached.
                throw UnsupportedOperationException(ProductDetailVideoPlayerArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailVideoPlayerNavAction) return false
        if (productDetailVideoPlayerArguments != other.productDetailVideoPlayerArguments) return false
        return true
    }

    public override fun hashCode(): Int = productDetailVideoPlayerArguments.hashCode()

    public override fun toString(): String =
            "ActionProductDetailFragmentToProductDetailVideoPlayerFragment(productDetailVideoPlayerArguments=$productDetailVideoPlayerArguments)"
}
