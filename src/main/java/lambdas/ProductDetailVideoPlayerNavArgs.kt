/*
 * Rebuilds the video player's navigation argument from a fragment's argument bundle, and fails at
 * once when that argument is not there.
 */
package lambdas

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telvonia.v2.pdp.ui.video.ProductDetailVideoPlayerArguments

/** The video player's navigation argument, as ProductDetailVideoPlayerNavAction puts it in the bundle. */
data class ProductDetailVideoPlayerNavArgs(val arguments: ProductDetailVideoPlayerArguments) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailVideoPlayerNavArgs {
            // The class loader is set before reading so the bundle can find the argument's
            // Parcelable class when it unparcels it.
            bundle.setClassLoader(ProductDetailVideoPlayerNavArgs::class.java.classLoader)
            // A missing key throws instead of giving a null argument, since the arguments property
            // is not nullable.
            val arguments = bundle.getParcelable<ProductDetailVideoPlayerArguments>("productDetailVideoPlayerArguments")
                ?: throw IllegalArgumentException("Required argument \"productDetailVideoPlayerArguments\" is missing and does not have an android:defaultValue")
            return ProductDetailVideoPlayerNavArgs(arguments)
        }
    }
}
