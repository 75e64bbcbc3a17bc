/*
 * Wraps ImageViewerArguments as a NavDirections: the navigation controller reads actionId for the
 * fixed action resource and arguments for a Bundle holding the value under the key
 * "imageViewerArguments", which the destination must read with the same key.
 */
package app.layout2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvonia.v2.R
import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerArguments
import java.io.Serializable

class ImageViewerNavAction(
    public val imageViewerArguments: ImageViewerArguments
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_productDetailFragment_to_imageViewerFragment

    public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The class check happens at run time on each read; whichever of Parcelable or
            // Serializable matches first decides how the value is stored.
            if (Parcelable::class.java.isAssignableFrom(ImageViewerArguments::class.java)) {
                result.putParcelable("imageViewerArguments", this.imageViewerArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ImageViewerArguments::class.java)) {
                result.putSerializable("imageViewerArguments", this.imageViewerArguments as Serializable)
            } else {
                // Reached only if the type implements neither interface, so the failure surfaces
                // when arguments is read, not at construction.
                throw UnsupportedOperationException(ImageViewerArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewerNavAction) return false
        if (imageViewerArguments != other.imageViewerArguments) return false
        return true
    }

    public override fun hashCode(): Int = imageViewerArguments.hashCode()

    public override fun toString(): String = "ActionProductDetailFragmentToImageViewerFragment(imageViewerArguments=$imageViewerArguments)"
}
