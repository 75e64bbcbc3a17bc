/*
 * Turns a raw pager index into a page number and renders that page through the stored composable
 * lambda.
 */
package app.ui.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.util.func.VariantSelector

internal class PagerItemContent(
    private val pageCount: Int,
    private val content: ComposableLambda
) : VariantSelector {

    override fun select(receiver: Any?, index: Any?, c: Any?, changed: Any?) {
        // With a pageCount of 3, index 7 becomes page 1; a pageCount of 0 throws
        // ArithmeticException.
        val pageIndex = (index as Number).toInt() % pageCount
        content.invoke(pageIndex, c as Composer, 0)
    }
}
