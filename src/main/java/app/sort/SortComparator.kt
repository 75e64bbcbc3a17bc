/*
 * Orders values by one of four rules chosen by kind, using target as the tool for that rule. Each
 * rule first casts target and both arguments to the types it needs, so a mismatched target throws
 * ClassCastException. Kinds 0, 2 and the fallback each add a tie-breaker when the first comparison
 * gives 0.
 */
package app.sort

import functions.Callback
import types.JavaTypeQualifiers
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import app.helpers.CategoryUtils
import ordering.PrimaryComparator
import ranking.Ranker

// kind selects which of the comparisons below is applied to target
class SortComparator(val target: Any, val kind: Int) : Comparator<Any> {
    override fun compare(obj1: Any, obj2: Any): Int {
        when (kind) {
            0 -> {
                val btn1 = obj1 as MaterialButton
                val btn2 = obj2 as MaterialButton
                // Buttons are compared first by n, then unpressed before pressed, then by their
                // child index in the toggle group.
                var result = btn1.n.compareTo(btn2.n)
                if (result == 0) {
                    result = btn1.isPressed.compareTo(btn2.isPressed)
                    if (result == 0) {
                        val group = target as MaterialButtonToggleGroup
                        result = group.indexOfChild(btn1).compareTo(group.indexOfChild(btn2))
                    }
                }
                return result
            }
            1 -> {
                val fn = target as Callback<Any?, Any>
                // Both keys come from toString, so they are never null when passed to
                // compareNullable.
                val key1 = fn(obj1 as JavaTypeQualifiers).toString()
                val key2 = fn(obj2 as JavaTypeQualifiers).toString()
                return CategoryUtils.compareNullable(key1, key2)
            }
            2 -> {
                val cmp = target as Ranker<Any>
                val rank1 = cmp.rankOf(obj1)
                val rank2 = cmp.rankOf(obj2)
                // A rank tie falls back to comparing the class names.
                val diff = rank1 - rank2
                if (diff == 0) {
                    return obj1.javaClass.name.compareTo(obj2.javaClass.name)
                }
                return diff
            }
            else -> {
                // Every kind other than 0, 1 or 2 ends up here, negative values included.
                val comparator = target as PrimaryComparator
                var result = comparator.compare(obj1, obj2)
                if (result == 0) {
                    result = CategoryUtils.compareNullable(
                        (obj1 as androidx.compose.ui.semantics.b_2).g,
                        (obj2 as androidx.compose.ui.semantics.b_2).g
                    )
                }
                return result
            }
        }
    }
}
