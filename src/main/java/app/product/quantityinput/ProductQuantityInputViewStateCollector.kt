/*
 * Collects one flow of the quantity dialog and acts according to actionType. With 0 it renders
 * each view state into the dialog's binding. With 1 it vibrates for 100 ms on every value. Any
 * other value delivers the emitted result as a fragment result and closes the dialog. The value
 * arrives untyped, so each branch casts it to what its flow emits.
 */
package app.product.quantityinput

import android.os.VibrationEffect
import androidx.core.os.bundleOf
import android.os.Build
import android.text.InputType
import android.view.View
import com.telvonia.v2.R
import com.telvonia.v2.productquantityinput.InvalidQuantityException
import com.telvonia.v2.productquantityinput.MaxQuantityException
import com.telvonia.v2.productquantityinput.MinQuantityException
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialog
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import kotlinx.coroutines.flow.FlowCollector
import app.common3.loadScaledImageDefault
import app.common3.FragmentResultHelper.setResult
import app.ui.helpers2.unboxIntOrOne

class ProductQuantityInputViewStateCollector(
    private val dialog: ProductQuantityInputDialog,
    private val actionType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (actionType) {
            0 -> {
                // This cast requires that the flow collected with action 0 emits only view states.
                val state = value as ProductQuantityInputViewState

                val binding = dialog.requireBinding()

                binding.subtitleText.apply {
                    // subtitleText shows title and titleText shows infoText. Each view is hidden
                    // when its text is null or empty.
                    visibility = if (state.title.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    text = state.title
                }

                binding.titleText.apply {
                    visibility = if (state.infoText.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    text = state.infoText
                }

                binding.secondImageView.loadScaledImageDefault(state.imageUrl.orEmpty())

                binding.button.apply {
                    text = dialog.requireContext().getString(state.buttonTextResId)
                    // Confirm is enabled only when the quantity differs from the initial one and
                    // there is no error. For example, initial 2 and current 2 leave it disabled.
                    isEnabled = state.currentQuantity != state.initialQuantity && state.error == null
                }

                binding.priceText.apply {
                    // The max message receives quantity and unit joined as one argument, while the
                    // min message receives them as two. When the limit is null, the value passed
                    // to formatQuantity comes from unboxIntOrOne.
                    text = when (state.error) {
                        is InvalidQuantityException -> {
                            context.getString(R.string.product_quantity_input_invalid_quantity_error_text)
                        }
                        is MaxQuantityException -> String.format(
                            context.getString(R.string.product_quantity_input_max_quantity_error_text),
                            "${
                                state.formatQuantity(
                                    state.quantityPickerProperties?.maxQuantity.unboxIntOrOne()
                                )
                            } ${state.unitSuffix}"
                        )
                        is MinQuantityException -> String.format(
                            context.getString(R.string.product_quantity_input_min_quantity_error_text),
                            state.formatQuantity(
                                state.quantityPickerProperties?.minimumQuantity.unboxIntOrOne()
                            ),
                            state.unitSuffix
                        )
                        else -> ""
                    }
                    // The error line takes space only while an error is set.
                    visibility = if (state.error == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                // The decimal flag lets kilogram input accept a point. Adding the flags equals
                // OR-ing them because they occupy different bits.
                val inputType = if (state.isKilogram) {
                    InputType.TYPE_NUMBER_FLAG_DECIMAL + InputType.TYPE_CLASS_NUMBER
                } else {
                    InputType.TYPE_CLASS_NUMBER
                }

                binding.quantityInput.apply {
                    this.inputType = inputType
                    // The text is set only when it differs, so the user's own edit is not set again.
                    if (text.toString() != state.quantityText) {
                        setText(state.quantityText)
                        // The cursor is moved to the end of the text that was set, so further
                        // typing appends.
                        setSelection(text?.length.unboxIntOrOne())
                    }
                    suffix = state.unitSuffix
                    suffixVisible = state.unitSuffix.isNotEmpty()
                }
            }

            1 -> {
                // API 26 and newer uses a VibrationEffect. Older versions use the duration-only
                // overload. Both vibrate for 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.vibrator.value.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    dialog.vibrator.value.vibrate(100)
                }
            }

            else -> {
                // The result is stored in a bundle under the result key and sent with the request
                // key, so whoever listens on that key receives it.
                setResult(
                    bundleOf(
                        "product-quantity-input-result" to value as ProductQuantityInputDialogResult
                    ),
                    dialog,
                    "product-quantity-input-request-key"
                )
                // The dialog is dismissed only after the result has been set.
                dialog.dismiss()
            }
        }
    }
}
