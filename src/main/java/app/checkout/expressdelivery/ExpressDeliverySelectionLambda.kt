/*
 * Pairs an express delivery view state with its select and reselect callbacks. When invoked with a
 * composer and an Int, it passes them and the stored flags to c_2.e, then returns k_2.a.
 */
package app.checkout.expressdelivery

import O.h_2
import androidx.compose.runtime.d_2
import kotlin.collections.c_2
import collections.k_2

class ExpressDeliverySelectionLambda(
    val viewState: LandeVelExpressDeliveryViewState,
    val onExpressDeliverySelected: () -> Unit,
    val onExpressDeliveryReSelected: () -> Unit,
    val changedFlags: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The flags go to h_2.J with the lowest bit set, so a stored 4 becomes 5 and a stored 5 stays
     * 5.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as d_2
        p2 as Int
        // Recomposes the express delivery selection with the updated changed flags
        c_2.e(
            viewState,
            onExpressDeliverySelected,
            onExpressDeliveryReSelected,
            composer,
            h_2.J(changedFlags or 1)
        )
        return k_2.a
    }
}
