/*
 * Applies one of several small per-value transforms, chosen by an integer kind fixed at
 * construction. Each emit casts the incoming value to the type its kind expects, derives a new
 * value or drops it, and forwards the result to the wrapped downstream collector. The kinds range
 * from picking list heads and set sizes to turning layout sizes and constraints into dimension
 * pairs. Any kind outside 0 to 10 unwraps a State. A value of the wrong type fails with a cast
 * exception rather than being skipped.
 */
package app.flow.mapping2

import app.cart2.CartPreview
import app.checkout.state.Failure
import app.checkout.state.Result2
import app.checkout.state.SessionExpiredFailure
import app.checkout.state.Success
import app.collections.RequestCallback
import app.home.widget.WidgetData
import checkout.payment.state.ViewDataState
import com.velvevex.repository.data.cartoperations.source.remote.model.exception.CartIdException
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import sizevariant.SizeVariantSelectionViewState
import androidx.compose.ui.geometry.Size
import imagesize.DimensionSize
import imagesize.Pixels
import imagesize.Undefined
import kotlinx.coroutines.flow.FlowCollector
import numbers.Rounding
import dimension.Dimension
import ui.unit.Constraints
import datastate.State
import datastate.ErrorState
import datastate.ExceptionState
import datastate.DataState
import datastate.UnknownState

/**
 * Flow collector that transforms each value according to [kind] before passing it to [downstream].
 */
class MappingCollector(
    downstream: FlowCollector<Any?>,
    kind: Int
) : FlowCollector<Any?> {
    /**
     * Selects the transform branch in emit and never changes after construction.
     */
    val kind = kind
    /**
     * Receives every value that survives the chosen transform; dropped values never reach it.
     */
    val downstream = downstream

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Throws NoSuchElementException on an empty list, so every list must hold at least
                // one element.
                downstream.emit((value as List<Any?>).first())
                return
            }

            1 -> {
                // Wraps the whole list as the data of a Success whose second field is null.
                downstream.emit(Success(value as List<Any?>, null))
                return
            }
            2 -> {
                // Emits only the element count, so two different sets of equal size produce equal
                // outputs.
                downstream.emit((value as Set<Any?>).size)
                return
            }
            3 -> {
                downstream.emit((value as ViewDataState).viewState)
                return
            }
            4 -> {
                // Filters out nulls; non-null values pass through unchanged.
                if (value != null) {
                    downstream.emit(value)
                }
                return
            }
            5 -> {
                val source = value as Result2<Any?, Any?>
                val result = when {
                    // An expired session becomes a Success carrying null, so downstream sees no
                    // error; every other result, including other failures, passes through as is.
                    source is Failure && source.failure is SessionExpiredFailure -> Success(null, null)
                    else -> source
                }
                downstream.emit(result)
                return
            }
            6 -> {
                downstream.emit((value as Result2<CartPreview, Any?>).let { cp ->
                    when (cp) {
                        is Success -> {
                            // Only a Success yields a cart id. Other failures, and any other
                            // Result2 subtype, throw CartIdException inside emit, which ends
                            // collection.
                            cp.data.cartId
                        }
                        is Failure -> {
                            when (cp.failure) {
                                is SessionExpiredFailure -> ""
                                else -> throw CartIdException()
                            }
                        }
                        else -> throw CartIdException()
                    }
                })
                return
            }
            7 -> {
                // Forwards the callback itself, not its content, and only while its widget is
                // loading; every other status is dropped.
                if (
                    (((value as RequestCallback).content as WidgetData).widgetStatus == WidgetStatus.LOADING)
                ) {
                    downstream.emit(value)
                }
                return
            }
            8 -> {
                (value as Size).let { size ->
                    if (size.packedValue == Size.Unspecified.packedValue) {
                        // An unspecified size maps to the unspecified dimension size rather than
                        // being dropped.
                        DimensionSize.Unspecified
                    } else {
                        // Sizes under half a pixel on either side are dropped; for example, 10.4
                        // by 0.3 emits nothing.
                        if (!(size.width >= 0.5f && size.height >= 0.5f)) return@let null
                        val width = size.width
                        // An infinite side passes the check above and becomes Undefined, so 12.6
                        // by infinity emits Pixels of the rounded width with an Undefined height.
                        val widthDimension: Dimension = if (width.isInfinite() || width.isNaN()) {
                            Undefined
                        } else {
                            Pixels(Rounding.roundToInt(width))
                        }
                        val height = size.height
                        val heightDimension: Dimension = if (height.isInfinite() || height.isNaN()) {
                            Undefined
                        } else {
                            Pixels(Rounding.roundToInt(height))
                        }

                        DimensionSize(widthDimension, heightDimension)
                    }
                }?.let {
                    downstream.emit(it)
                }
                return
            }
            9 -> {
                (value as Constraints).let { cs ->
                    if (cs.maxWidth == 0 || cs.maxHeight == 0) return@let null
                    // Example: a bounded width of 300 with an unbounded height emits
                    // DimensionSize(Pixels(300), Undefined).
                    val width: Dimension = if (cs.hasBoundedWidth) {
                        Pixels(cs.maxWidth)
                    } else { Undefined }
                    val height: Dimension = if (cs.hasBoundedHeight) {
                        Pixels(cs.maxHeight)
                    } else { Undefined }

                    DimensionSize(
                        width,
                        height
                    )
                }?.let {
                    downstream.emit(it)
                }
                return
            }
            10 -> {
                // Emits only the selected variant item from the view state.
                downstream.emit((value as SizeVariantSelectionViewState).selectedVariantItem)
                return
            }
            else -> {
                // Error and exception states are rethrown into the collecting coroutine, data
                // states forward their value, and an unknown state fails with
                // IllegalStateException.
                when (val state = value as State) {
                    is ErrorState ->
                        throw state.error
                    is ExceptionState ->
                        throw state.exception
                    is DataState ->
                        downstream.emit(state.value)
                    is UnknownState ->
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                }
                return
            }
        }
    }
}
