/*
 * Rebuilds the layer-two category screen's navigation arguments from a Bundle, so the fragment
 * receives the CategoryLayerTwoArguments it was opened with.
 */
package app.categories.layertwo

import android.os.Bundle
import android.os.Parcelable
import com.velvevex.categories.ui.category.CategoryLayerTwoArguments
import androidx.navigation.NavArgs
import java.io.Serializable

data class CategoryLayerTwoFragmentArgs(val categoryLayerTwoArguments: CategoryLayerTwoArguments) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryLayerTwoFragmentArgs {
            // The app class loader lets the bundle unparcel the app's own argument class.
            bundle.classLoader = CategoryLayerTwoFragmentArgs::class.java.classLoader
            // The key has no default, so a bundle without it is rejected.
            if (!bundle.containsKey("categoryLayerTwoArguments")) {
                throw IllegalArgumentException("Required argument \"categoryLayerTwoArguments\" is missing and does not have an android:defaultValue")
            }
            val categoryLayerTwoArguments : CategoryLayerTwoArguments?
            if (Parcelable::class.java.isAssignableFrom(CategoryLayerTwoArguments::class.java) || Serializable::class.java.isAssignableFrom(
                    CategoryLayerTwoArguments::class.java)) {
                categoryLayerTwoArguments = bundle.get("categoryLayerTwoArguments") as CategoryLayerTwoArguments?
            } else {
                throw UnsupportedOperationException(CategoryLayerTwoArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is also rejected, because the property is
            // non-null.
            if (categoryLayerTwoArguments == null) {
                throw IllegalArgumentException("Argument \"categoryLayerTwoArguments\" is marked as non-null but was passed a null value.")
            }
            return CategoryLayerTwoFragmentArgs(categoryLayerTwoArguments)
        }
    }
}
