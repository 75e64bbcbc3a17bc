/*
 * Validates quantity typed into the product quantity dialog against the picker's limits and
 * publishes the outcome. State lives in one MutableStateFlow that the dialog renders. Two buffered
 * channels carry one-shot events: quantity pairs after a rejected edit, and the final result.
 * Construction fails unless the saved state holds the dialog arguments.
 */
package app.product.quantityinput

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telvonia.v2.R
import com.telvonia.v2.productquantityinput.InputQuantityValidationException
import com.telvonia.v2.productquantityinput.InvalidQuantityException
import com.telvonia.v2.productquantityinput.MaxQuantityException
import com.telvonia.v2.productquantityinput.MinQuantityException
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import java.io.Serializable
import kotlin.math.round

class ProductQuantityInputViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The initial state has empty texts, no picker properties and quantity 0. With properties
     * null, the maximum falls back to 0, so every positive input is rejected as too large.
     */
    val mutableViewState = MutableStateFlow(
        ProductQuantityInputViewState(
            "",
            "",
            "",
            R.string.product_quantity_confirm_btn,
            "",
            null,
            0
        )
    )

    val viewState = mutableViewState.asStateFlow()

    /**
     * BUFFERED lets trySend succeed without suspending. If the buffer is full, trySend fails and
     * the event is lost. receiveAsFlow hands each event to only one collector.
     */
    val quantityChangeEvents = Channel<Pair<Int, Int>>(Channel.BUFFERED)
    val quantityChangeEventsFlow = quantityChangeEvents.receiveAsFlow()

    /**
     * Results sent here are consumed once, so a collector that subscribes later does not receive
     * an old result again.
     */
    val resultEvents = Channel<ProductQuantityInputDialogResult>(Channel.BUFFERED)
    val resultEventsFlow = resultEvents.receiveAsFlow()

    val arguments: ProductQuantityInputDialogArguments

    init {
        // An absent key is rejected here. A key holding null is rejected further down.
        if (!savedStateHandle.contains("productQuantityInputDialogArguments")) {
            throw IllegalArgumentException(
                "Required argument \"productQuantityInputDialogArguments\" is missing and does not have an android:defaultValue"
            )
        }
        // This depends only on the argument class, not on the passed value, so it either always
        // passes or always throws.
        if (!Parcelable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                ProductQuantityInputDialogArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null is also rejected, so arguments is never null.
        arguments = savedStateHandle.get<ProductQuantityInputDialogArguments>("productQuantityInputDialogArguments")
            ?: throw IllegalArgumentException(
                "Argument \"productQuantityInputDialogArguments\" is marked as non-null but was passed a null value"
            )
    }

    /**
     * Each edit of the field: the text is kept, and a valid quantity (a whole number for pieces,
     * up to two decimals of a kilogram, in grams) becomes the current one; an empty, zero or
     * out-of-range one sets the error (which keeps confirm disabled) and vibrates the phone.
     */
    fun onValueInputChanged(text: String) {
        val state = mutableViewState.value
        val properties = state.quantityPickerProperties
        try {
            // Kilogram text becomes grams: "1.25" times 1000 gives 1250. Piece text must be a
            // whole number, so "1.5" or "abc" falls back to 0.
            val quantity = if (state.isKilogram) round((text.toDoubleOrNull() ?: 0.0) * 1000).toInt() else text.toIntOrNull() ?: 0
            // "0.125" is rejected even though it parses to 125 grams, because the kilogram field
            // allows at most two decimals. "1." passes this check.
            if (state.isKilogram && text.substringAfter('.', "").length > 2) throw InvalidQuantityException()
            // Empty or non-positive input is reported as invalid before the limits are checked, so
            // 0 never reaches the min check.
            if (text.isEmpty() || quantity <= 0) throw InvalidQuantityException()
            // For example, with minimum 500 and maximum 5000, "0.4" gives 400 and raises
            // MinQuantityException.
            if (quantity < (properties?.minimumQuantity ?: 0)) throw MinQuantityException()
            if (quantity > (properties?.maxQuantity ?: 0)) throw MaxQuantityException()
            // A valid edit clears any earlier error and becomes the new current quantity.
            mutableViewState.update { it.copy(quantityText = text, currentQuantity = quantity, error = null) }
        } catch (e: InputQuantityValidationException) {
            // The rejected text is still stored, so the field keeps what was typed, while
            // currentQuantity keeps the last valid value.
            mutableViewState.update { it.copy(quantityText = text, error = e) }
            // The pair comes from the state read before the update, as (current, initial).
            quantityChangeEvents.trySend(state.currentQuantity to state.initialQuantity)
        }
    }
}
