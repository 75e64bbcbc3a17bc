/*
 * Checks the layoutId of a layout's children before measuring and, when they pass, reports an
 * empty layout without placing anything.
 */
package app.ui.screen

import androidx.compose.ui.layout.layoutId
import app.brivarel.CancelRefundMapper
import layout.Constraints
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layout.Measurable

class ChildCountLayoutPolicy(
    val singleChildOnly: Boolean,
    val errorMessage: String
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Her çocuk CardAddCallback layoutId'sini taşımalı, aksi halde errorMessage ile hata verilir.
        if (singleChildOnly) {
            // In single-child mode an empty list fails check with IllegalStateException, and with
            // three children only the first one's layoutId is compared.
            val firstOrNull = measurables.firstOrNull()
            check(firstOrNull != null) { "Only a single child is allowed, was: " + measurables.size }
            if (firstOrNull.layoutId != CardAddCallback) {
                throw IllegalArgumentException(errorMessage)
            }
        } else {
            val list = measurables
            // An empty list skips the loop and goes straight to the zero-size result.
            if (list !is Collection || !list.isEmpty()) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().layoutId != CardAddCallback) {
                        throw IllegalArgumentException(errorMessage)
                    }
                }
            }
        }
        // Width and height are always 0 whatever the constraints, and the measurables are never
        // measured or placed.
        return layout(0, 0, CancelRefundMapper(7))
    }

}
