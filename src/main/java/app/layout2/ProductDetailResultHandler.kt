package app.layout2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.ui.helpers2.AppUtils
import app.util3.AppUiUtils
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult
import com.telvonia.v2.pdp.ui.ProductDetailFragment

class ProductDetailResultHandler(
    val fragment: ProductDetailFragment,
    val actionType: Int
) : (Any?, Any?) -> Any? {

    /**
     * actionType 0 handles the embroidery customization result; any other value navigates back and
     * adds to the cart.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (actionType) {
        0 -> {
            // Result of the embroidery customization screen
            val requestKey = p1 as String
            val bundle = p2 as Bundle
            // API 34 and up use the typed getParcelable; older levels cast, giving null for a
            // missing or different type.
            val result = if (Build.VERSION.SDK_INT >= 34) (bundle.getParcelable("embroideryCustomizeResult", EmbroideryCustomizeResult::class.java)) else (bundle.getParcelable<Parcelable>("embroideryCustomizeResult") as? EmbroideryCustomizeResult)
            // Nothing is navigated when the bundle holds no result.
            if (result != null) {
                val viewModel = fragment.getViewModel()
                val price = AppUtils.unboxDoubleOrZero(viewModel.selectedVariant?.unitBasePrice)
                val confirmArgs = EmbroideryConfirmArguments(result, price)
                viewModel.navigationEvent.l(NavigateToEmbroideryConfirmDialog(confirmArgs))
            }
            Unit
        }
        else -> {
            // Key and bundle are only type-checked; a wrong type throws ClassCastException.
            p1 as String
            p2 as Bundle
            AppUiUtils.findNavController(fragment).q(2131363096, false)
            fragment.getViewModel().addToCart(1, "default", false)
            Unit
        }
    }
}
