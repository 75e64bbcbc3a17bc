/*
 * Draws the content of an outlined field while cutting a rectangle out of it, so the border does
 * not run through the label. The rectangle's horizontal span comes from the label inset and a gap
 * padding, mirrored for right-to-left layouts. Its vertical span is centred on y = 0.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.LayoutDirection
import functions.Callback

class OutlineDrawLambda(val borderSize: Size, val paddingValues: PaddingValues) : Callback {

    override fun invoke(p1: Any?): Any? {
        with(p1 as ContentDrawScope) {
            val borderStroke = borderSize.width
            // A zero or negative width draws the content with no cut.
            if (borderStroke > 0f) {
                val gapPadding = OutlineGapPadding.toPx()
                val leftInset = paddingValues.calculateLeftPadding(layoutDirection).toPx() - gapPadding
                // For example, gap 4, left inset 12 and width 40 give 8 + 40 + 12 = 60 px as the
                // right edge in left-to-right layouts.
                val borderWidth = gapPadding * 2 + (borderStroke + leftInset)
                val horizontalLabelInset = leftInset.coerceAtLeast(0f)
                // In RTL, the same span is measured from the right edge of the drawing area.
                val clipLeft = if (layoutDirection == LayoutDirection.Rtl) size.width - borderWidth else horizontalLabelInset
                val clipRight = if (layoutDirection == LayoutDirection.Rtl) size.width - horizontalLabelInset else borderWidth
                val labelHeight = borderSize.height
                // Cut the border out behind the label
                clipRect(clipLeft, -labelHeight / 2, clipRight, labelHeight / 2, ClipOp.Difference) {
                    this@with.drawContent()
                }
            } else drawContent()
        }
        return Unit
    }
}
