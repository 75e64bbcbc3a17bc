/*
 * Comparator whose mode picks one of six orderings, each of which casts both arguments to that
 * mode's type, so mixing types throws ClassCastException. Mode 0 chains score comparisons, modes 1
 * and 2 sort by weight or rank descending with key tie-breaks, 3 and 4 ascend by index or value,
 * and any other mode orders by a nested depth.
 */
package sorting

import com.google.common.collect.ComparisonChain
import ranking.SortKey
import util.SortMetrics
import java.util.Comparator

class SortComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (mode) {
            0 -> {
                val x = a as SortItem
                val y = b as SortItem
                
                // The ordering used by the second and third links depends only on the first
                // argument's flags: valueOrdering when x is within limits and supported, otherwise
                // its reverse.
                val comparator = if (x.withinLimits && x.supported) {
                    SdkUtil.valueOrdering
                } else {
                    SdkUtil.valueOrdering.reverse()
                }
                
                // ComparisonChain stops at the first non-zero result, so the second primaryScore
                // comparison only decides when the first one gave 0 under its own ordering.
                ComparisonChain.start()
                    .compare(x.primaryScore, y.primaryScore, if (x.settings.preferReverseOrder) SdkUtil.valueOrdering.reverse() else SdkUtil.defaultOrdering)
                    .compare(x.secondaryScore, y.secondaryScore, comparator)
                    .compare(x.primaryScore, y.primaryScore, comparator)
                    .result()
            }
            1 -> {
                val x = a as SortKey
                val y = b as SortKey
                // Only weight compares with arguments swapped: weights 5 and 3 give 3.compareTo(5)
                // < 0, so the heavier key sorts first, and both keys then ascend.
                var result = y.weight.compareTo(x.weight)
                if (result == 0) {
                    result = x.primaryKey.compareTo(y.primaryKey)
                    if (result == 0) {
                        result = x.secondaryKey.compareTo(y.secondaryKey)
                    }
                }
                result
            }
            2 -> {
                val x = a as SortKey
                val y = b as SortKey
                // Unlike mode 1, all three fields compare with arguments swapped, so rank and both
                // keys descend.
                var result = y.rank.compareTo(x.rank)
                if (result == 0) {
                    result = y.primaryKey.compareTo(x.primaryKey)
                    if (result == 0) {
                        result = y.secondaryKey.compareTo(x.secondaryKey)
                    }
                }
                result
            }
            3 -> {
                val x = a as SortMetrics
                val y = b as SortMetrics
                x.index - y.index
            }
            4 -> {
                val x = a as SortMetrics
                val y = b as SortMetrics
                x.value.compareTo(y.value)
            }
            else -> {
                val x = a as androidx.compose.ui.node.i
                val y = b as androidx.compose.ui.node.i
                
                val depthX = x.z.o.y
                val depthY = y.z.o.y
                
                // Equal depths fall back to compareValues on s(), which puts a null result before
                // any non-null one.
                if (depthX == depthY) {
                    compareValues(x.s(), y.s())
                } else {
                    depthX.compareTo(depthY)
                }
            }
        }
    }
}
