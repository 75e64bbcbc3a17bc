/*
 * Checks the layout ids of a layout's children against an allowed set, then reports a zero-by-zero
 * layout without measuring any child. In single child mode an empty child list fails with an
 * IllegalStateException. Otherwise every child is checked, and an empty list passes.
 */
package app.layout

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import app.account.list.FunctionAdapter
import kotlinx.collections.immutable.implementations.persistentOrderedSet.a_2

/**
 * Requires the layout id of the measured children to be one of [allowedChildren]
 * and throws [errorMessage] otherwise.
 */
class ContainedChildrenMeasurePolicy(
    private val singleChild: Boolean,
    private val allowedChildren: a_2<*>,
    private val errorMessage: String
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (singleChild) {
            // Only the first child is checked; any further children are not examined.
            val measurable = checkNotNull(measurables.firstOrNull()) {
                "Only a single child is allowed, was: ${measurables.size}"
            }

            // require throws an IllegalArgumentException carrying errorMessage when the child's id
            // is not in the set.
            require(allowedChildren.contains(measurable.layoutId)) {
                errorMessage
            }
        } else {
            measurables.forEach { measurable ->
                require(allowedChildren.contains(measurable.layoutId)) {
                    errorMessage
                }
            }
        }

        return layout(0, 0, placementBlock = FunctionAdapter(29))
    }
}
