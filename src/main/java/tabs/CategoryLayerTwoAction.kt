/*
 * Describes navigation from the category/brand screen to the layer-two categories screen and
 * carries one CategoryLayerTwoArguments value. NavController reads actionId for the destination
 * and arguments for the bundle, which is rebuilt on every read under the key
 * categoryLayerTwoArguments.
 */
package tabs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvevex.categories.R
import com.velvevex.categories.ui.category.CategoryLayerTwoArguments
import java.io.Serializable

data class CategoryLayerTwoAction(val categoryLayerTwoArguments: CategoryLayerTwoArguments) : NavDirections {
    override val actionId: Int
        get() = R.id.action_baseCategoryBrandFragment_to_categoriesLayerTwoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The check looks at the declared class, so every call takes the same branch;
            // Parcelable wins if the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(CategoryLayerTwoArguments::class.java)) {
                __result.putParcelable("categoryLayerTwoArguments", this.categoryLayerTwoArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoryLayerTwoArguments::class.java)) {
                __result.putSerializable("categoryLayerTwoArguments", this.categoryLayerTwoArguments as Serializable)
            } else {
                // If the class implements neither interface, reading arguments throws, so
                // navigating with this action fails.
                throw UnsupportedOperationException(CategoryLayerTwoArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    override fun toString(): String =
        "ActionBaseCategoryBrandFragmentToCategoriesLayerTwoFragment(categoryLayerTwoArguments=$categoryLayerTwoArguments)"
}
