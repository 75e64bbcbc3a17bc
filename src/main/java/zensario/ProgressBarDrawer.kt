/*
 * Draws a one-step progress indicator on the scope: a light gray line across the full width, then
 * a line in the given color covering the share of the width that the current step reaches.
 */
package zensario

import functions.Callback
import geometry.packFloats
import h0.d_2
import sizes.widthOf
import app.theme.AppColors

class ProgressBarDrawer(
    val index: Int,
    val count: Int,
    val color: Long,
) : Callback<d_2, Unit> {
    override fun invoke(scope: d_2) {
        // Full-width track line, then the filled part up to the current step
        d_2.g0(
            scope,
            AppColors.grayLight,
            packFloats(0f, 0f),
            packFloats(widthOf(scope.b()), 0f),
            scope.S(1f),
            1,
            480,
        )
        // The index is zero-based, so step index+1 of count is filled: width 300, index 0, count 3
        // gives 100, and index 2 reaches 300.
        val progressWidth = widthOf(scope.b()) * (index + 1) / count
        d_2.g0(
            scope,
            color,
            packFloats(0f, 0f),
            packFloats(progressWidth, 0f),
            scope.S(1f),
            1,
            480,
        )
    }
}
