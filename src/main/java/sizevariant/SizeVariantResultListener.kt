/*
 * Receives the size variant dialog's fragment result: it reads the Parcelable stored under
 * size_variant_selection_dialog_result, casts it to SizeVariantSelectionDialogResult and passes it
 * to the callback for its subtype. The request key is not consulted.
 */
package sizevariant

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogResult

class SizeVariantResultListener(
    private val onProductAddedToCart: ((SizeVariantSelectionDialogResult.ProductAddedToCart) -> Unit)?,
    private val onVariantSelected: ((SizeVariantSelectionDialogResult.VariantSelected) -> Unit)?
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 added the class-typed getParcelable overload, and older versions use the untyped
        // one.
        val result = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("size_variant_selection_dialog_result", Parcelable::class.java)
        } else {
            bundle.getParcelable<Parcelable>("size_variant_selection_dialog_result")
        }) as SizeVariantSelectionDialogResult?
        result?.let {
            // A missing result, or a null callback for the matched subtype, results in no call.
            when(it) {
                is SizeVariantSelectionDialogResult.ProductAddedToCart -> {
                    onProductAddedToCart?.invoke(it)
                }
                is SizeVariantSelectionDialogResult.VariantSelected -> {
                    onVariantSelected?.invoke(it)
                }
            }
        }
    }
}
