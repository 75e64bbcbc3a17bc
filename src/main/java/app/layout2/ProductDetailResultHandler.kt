package app.layout2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import com.telvonia.v2.R
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import numbers.orZero

class ProductDetailResultHandler(
    val fragment: ProductDetailFragment,
    val actionType: Int
) : (Any?, Any?) -> Any? {

    /**
     * actionType 0 handles the embroidery customization result; any other value (the confirm
     * dialog's add to cart done) navigates back to the product page.
     */
    override fun invoke(resultKey: Any?, resultBundle: Any?): Any? = when (actionType) {
        0 -> {
            // Result of the embroidery customization screen
            val requestKey = resultKey as String
            val bundle = resultBundle as Bundle
            // API 34 and up use the typed getParcelable; older levels cast, giving null for a
            // missing or different type.
            val result = if (Build.VERSION.SDK_INT >= 34) (bundle.getParcelable("embroideryCustomizeResult", EmbroideryCustomizeResult::class.java)) else (bundle.getParcelable<Parcelable>("embroideryCustomizeResult") as? EmbroideryCustomizeResult)
            // Nothing is navigated when the bundle holds no result.
            if (result != null) {
                val viewModel = fragment.viewModel
                val price = viewModel.productVariantItem?.unitPrice.orZero()
                val confirmArgs = EmbroideryConfirmArguments(result, price)
                viewModel.navigationChannel.trySend(NavigateToEmbroideryConfirmDialog(confirmArgs))
            }
            Unit
        }
        else -> {
            // Key and bundle are only type-checked; a wrong type throws ClassCastException.
            resultKey as String
            resultBundle as Bundle
            fragment.findNavController().popBackStack(R.id.productDetailFragment, false)
            // The confirm dialog has added the embroidered product to the cart itself
            // (AddEmbroideryToCartUseCase, quantity 1) and saved the cart preview, which the page's
            // quantity follows; a plain add here would put the product in the cart a second time:
            // fragment.getViewModel().addToCart(1, "default", false)
            Unit
        }
    }
}
