/*
 * Draws a dashed rounded-rectangle outline that fills the drawing scope. Stroke width, dash
 * lengths and corner radius are converted with scope.toPx. Where that scale is 2, a dashOn of 4
 * and a dashOff of 2 give 8 px dashes with 4 px gaps, starting at phase 0. The radius is packed
 * twice, as equal x and y corner radii.
 */
package app.ui.card

import android.graphics.DashPathEffect
import app.helpers.CategoryUtils
import drawing.DrawingScope
import drawing.StrokeStyle
import functions.Callback
import geometry.Offsets
import graphics.NativePathEffect
import results.UnitResult

class DashedLineDrawer(
    val strokeWidth: Float,
    val dashOn: Float,
    val dashOff: Float,
    val radius: Float,
    val color: Long
) : Callback {

    override fun invoke(scope: Any): Any {
        scope as DrawingScope

        val dp2px: Float = scope.toPx(strokeWidth)

        val mIntervals = floatArrayOf(scope.toPx(dashOn), scope.toPx(dashOff))
        val phase = 0f

        val pathEffect = NativePathEffect(DashPathEffect(mIntervals, phase))

        val stroke = StrokeStyle(dp2px, 0f, 0, 0, pathEffect, 14)

        val mCornerRadius = CategoryUtils.packFloats(scope.toPx(radius), scope.toPx(radius))

        scope.drawRoundRect(
            color,
            Offsets.ZERO,
            DrawingScope.offsetSize(scope.size(), Offsets.ZERO),
            mCornerRadius,
            stroke,
            1f,
            null,
            3,
        )
        return UnitResult.INSTANCE
    }
}
