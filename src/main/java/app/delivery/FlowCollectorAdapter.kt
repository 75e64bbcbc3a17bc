/*
 * Turns a method on a target object into a FlowCollector, with kind choosing which one. Kind 0
 * sends each emitted value to a DeliveryToAddressFragment's handleError. Any other kind hands the
 * value to an AsyncImagePainter. Equality and hashing both come from functionDelegate.
 */
package app.delivery

import app.checkout.state.ErrorData
import app.imagestate.ImageState
import coil.compose.AsyncImagePainter
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment
import flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class FlowCollectorAdapter(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        // Kind is not range-checked: 1, 2 or -1 all take the painter branch. Both the target and
        // the value are cast, so a mismatched kind, target or element type throws
        // ClassCastException on the first emission.
        when (kind) {
            // DeliveryToAddressFragment: error flow -> handleError(errorData)
            0 -> { (target as DeliveryToAddressFragment).handleError(value as ErrorData) }
            // Coil AsyncImagePainter state flow: state -> updateState(state)
            else -> { (target as AsyncImagePainter).h(value as ImageState) }
        }
    }

    /**
     * Only objects that are both a FlowCollector and a FunctionAdapter can be equal, and they are
     * compared by delegate. hashCode hashes the same delegate, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * A fresh AdaptedFunctionReference is built on every read, with the target as receiver. Its
     * class and method name follow kind just as emit does.
     */
    override val functionDelegate: kotlin.Function<*>
        get() = when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                target as DeliveryToAddressFragment,
                DeliveryToAddressFragment::class.java,
                "handleError",
                "handleError(Lcom/velvevex/repository/interactors/base/Reason;)V",
                4
            )
            else -> AdaptedFunctionReference(
                2,
                target as AsyncImagePainter,
                AsyncImagePainter::class.java,
                "updateState",
                "updateState(Lcoil/compose/AsyncImagePainter${'$'}State;)V",
                4
            )
        }
}
