/*
 * Builds the navigation request that opens the embroidery customization screen from the product
 * detail screen. The request holds one EmbroideryCustomizeArguments value, a fixed action id and a
 * Bundle made from that value on each read of arguments.
 */
package app.layout2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.R
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments
import java.io.Serializable

class EmbroideryCustomizeDirections(
    val embroideryCustomizeArguments: EmbroideryCustomizeArguments
) : NavDirections {
    override val actionId: Int = R.id.action_productDetailFragment_to_embroideryCustomizeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not the instance, and Parcelable is tested
            // first, so a type that implements both is stored as Parcelable. The receiving screen
            // must read the same key.
            if (Parcelable::class.java.isAssignableFrom(EmbroideryCustomizeArguments::class.java)) {
                result.putParcelable("embroideryCustomizeArguments", embroideryCustomizeArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmbroideryCustomizeArguments::class.java)) {
                result.putSerializable("embroideryCustomizeArguments", embroideryCustomizeArguments as Serializable)
            } else {
                throw UnsupportedOperationException("${EmbroideryCustomizeArguments::class.java.name} must implement Parcelable " +
                        "or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Equality and hash depend only on the arguments, because actionId is the same for every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EmbroideryCustomizeDirections) {
            return false
        }
        if (embroideryCustomizeArguments != other.embroideryCustomizeArguments) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return embroideryCustomizeArguments.hashCode()
    }

    override fun toString(): String {
        return "ActionProductDetailFragmentToEmbroideryCustomizeFragment(" +
                "embroideryCustomizeArguments=$embroideryCustomizeArguments)"
    }
}
