/*
 * Packs a BelreZaArguments value into a NavDirections that a navigation controller can follow:
 * actionId gives a fixed action resource and arguments builds the Bundle the destination reads.
 * Equality, hashing and toString depend only on that one argument, so two instances with equal
 * arguments are interchangeable.
 */
package app.layout2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.R
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaArguments
import java.io.Serializable

class BelreZaNavAction(
    public val belreZaArguments: BelreZaArguments
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_productDetailFragment_to_belreZaFragment

    public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A fresh Bundle is built on every read, so callers never share one.
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both is stored as a Parcelable;
            // the cast below runs only after this check passes.
            if (Parcelable::class.java.isAssignableFrom(BelreZaArguments::class.java)) {
                result.putParcelable("belreZaArguments", this.belreZaArguments as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BelreZaArguments::class.java)) {
                result.putSerializable("belreZaArguments", this.belreZaArguments as
                        Serializable)
            } else {
                throw UnsupportedOperationException(BelreZaArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelreZaNavAction) return false
        if (belreZaArguments != other.belreZaArguments) return false
        return true
    }

    public override fun hashCode(): Int = belreZaArguments.hashCode()

    public override fun toString(): String =
            "ActionProductDetailFragmentToBelreZaFragment(belreZaArguments=$belreZaArguments)"
}
