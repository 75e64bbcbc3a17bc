/*
 * Reads the required productInfoListArguments for ProductInfoListFragment from either a Bundle or
 * a SavedStateHandle. It throws an exception instead of falling back to a default.
 */
package app.pdp.productinfo2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListArguments
import java.io.Serializable

data class ProductInfoListFragmentArgs(
    val productInfoListArguments: ProductInfoListArguments
) : NavArgs {

    companion object {

        /** Binds the arguments of `ProductInfoListFragment` to a new `ProductInfoListFragmentArgs`. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInfoListFragmentArgs {
            // The class loader is set so the bundle can rebuild ProductInfoListArguments from its
            // stored form.
            bundle.setClassLoader(ProductInfoListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("productInfoListArguments")) {
                throw IllegalArgumentException("Required argument \"productInfoListArguments\" is missing and does not have an android:defaultValue")
            }
            // The argument type must be Parcelable or Serializable; otherwise
            // UnsupportedOperationException is thrown before any read.
            if (!Parcelable::class.java.isAssignableFrom(ProductInfoListArguments::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProductInfoListArguments::class.java)
            ) {
                throw UnsupportedOperationException(
                    ProductInfoListArguments::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A key that is present but holds null throws with the non-null message, which is
            // separate from the missing-key case.
            val productInfoListArguments =
                bundle.get("productInfoListArguments") as ProductInfoListArguments?
                    ?: throw IllegalArgumentException("Argument \"productInfoListArguments\" is marked as non-null but was passed a null value.")
            return ProductInfoListFragmentArgs(productInfoListArguments)
        }

        /** Binds the arguments that the view model's SavedStateHandle holds, under the same key. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductInfoListFragmentArgs {
            // Here a missing key and a null value both end in the same missing-argument exception.
            val productInfoListArguments =
                savedStateHandle.get<ProductInfoListArguments>("productInfoListArguments")
                    ?: throw IllegalArgumentException("Required argument \"productInfoListArguments\" is missing and does not have an android:defaultValue")
            return ProductInfoListFragmentArgs(productInfoListArguments)
        }
    }
}
