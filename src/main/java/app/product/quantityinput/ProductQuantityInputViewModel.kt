package app.product.quantityinput

import android.os.Parcelable
import androidx.lifecycle.V_2
import androidx.lifecycle.c0_2
import com.telvonia.v2.R
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import h9.ListingTracker
import im.ChannelEventFlow
import im.ReadOnlyStateFlow
import im.StateFlowFactory
import Kk.ErrorReporter
import java.io.Serializable

class ProductQuantityInputViewModel(
    val listingTracker: ListingTracker,
    savedStateHandle: V_2,
) : c0_2() {

    /**
     * Placeholder state with empty texts, no picker properties and quantity 0; because
     * initialQuantity also defaults to 0, confirm starts disabled.
     */
    val mutableViewState = StateFlowFactory.mutableOf(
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

    val viewState = ReadOnlyStateFlow(mutableViewState)

    val quantityChangeEvents = ErrorReporter.newEventChannel<Pair<Int, Int>>()
    val quantityChangeEventsFlow = ChannelEventFlow(quantityChangeEvents)

    val resultEvents = ErrorReporter.newResultChannel<ProductQuantityInputDialogResult>()
    val resultEventsFlow = ChannelEventFlow(resultEvents)

    val navArgs: ProductQuantityInputDialogArguments

    init {
        // The argument must be stored under exactly this key, or construction fails with
        // IllegalArgumentException.
        if (!savedStateHandle.a.containsKey("productQuantityInputDialogArguments")) {
            throw IllegalArgumentException(
                "Required argument \"productQuantityInputDialogArguments\" is missing and does not have an android:defaultValue"
            )
        }
        // The argument type must be Parcelable or Serializable to be restored from saved state.
        if (!Parcelable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(ProductQuantityInputDialogArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                ProductQuantityInputDialogArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null is also rejected, so navArgs is never null.
        navArgs = savedStateHandle.c<ProductQuantityInputDialogArguments>("productQuantityInputDialogArguments")
            ?: throw IllegalArgumentException(
                "Argument \"productQuantityInputDialogArguments\" is marked as non-null but was passed a null value"
            )
    }
}
