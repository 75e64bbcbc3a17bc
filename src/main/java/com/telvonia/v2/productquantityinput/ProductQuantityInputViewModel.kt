/*
 * Holds the quantity-input dialog's state and its one-shot events, and reads the dialog arguments
 * from saved state when constructed. The state is exposed read-only, and two channels deliver
 * actions and results as flows.
 */
package com.telvonia.v2.productquantityinput

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvevex.telvonia.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import repository.QuantityRepository
import state.QuantityInputState
import java.io.Serializable

class ProductQuantityInputViewModel(
    private val repository: QuantityRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts with empty strings, the update-to-quantity text resource, null and zero, until a new
     * state is set.
     */
    private val quantityState =
        MutableStateFlow(
            QuantityInputState("", "", "", R.string.productInputQuantity_update_to_quantity_text, "", null, 0),
        )
    val quantityInput = quantityState.asStateFlow()

    /**
     * With receiveAsFlow, each sent value reaches only one collector and is not replayed.
     */
    private val updateChannel = Channel<ProductQuantityInputAction>()
    val updateFlow = updateChannel.receiveAsFlow()

    private val actionChannel = Channel<ProductQuantityInputResult>()
    val actionFlow = actionChannel.receiveAsFlow()

    val arguments: ProductQuantityInputDialogArguments

    /**
     * The checks run in order: missing key, then type, then null value; any failure throws, so no
     * instance exists without arguments.
     */
    init {
        if (!savedStateHandle.contains("productQuantityInputDialogArguments")) {
            throw IllegalArgumentException("Required argument \"productQuantityInputDialogArguments\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                ProductQuantityInputDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // A key that is present but holds null reaches this throw rather than the missing-key one.
        arguments = savedStateHandle.get<ProductQuantityInputDialogArguments>("productQuantityInputDialogArguments")
            ?: throw IllegalArgumentException("Argument \"productQuantityInputDialogArguments\" is marked as non-null but was passed a null value")
    }
}
