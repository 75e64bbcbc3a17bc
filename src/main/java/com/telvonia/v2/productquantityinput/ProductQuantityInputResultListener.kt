/*
 * Reads a ProductQuantityInputDialogResult from a bundle and passes it to the given callback,
 * ignoring the key.
 */
package com.telvonia.v2.productquantityinput

import android.os.Bundle
import util.isAtLeastT

internal class ProductQuantityInputResultListener(
    private val resultCallback: (ProductQuantityInputDialogResult) -> Unit,
) : (String, Bundle) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(key: String, bundle: Bundle) {
        // The class-typed getParcelable runs only when isAtLeastT() holds, and the older untyped
        // overload runs otherwise, which is why the deprecation warning is suppressed.
        val result =
            if (isAtLeastT()) {
                bundle.getParcelable("product-quantity-input-result", ProductQuantityInputDialogResult::class.java)
            } else {
                bundle.getParcelable<ProductQuantityInputDialogResult>("product-quantity-input-result")
            }
        // If the entry is missing or null, the callback is not called.
        result?.let(resultCallback)
    }
}
