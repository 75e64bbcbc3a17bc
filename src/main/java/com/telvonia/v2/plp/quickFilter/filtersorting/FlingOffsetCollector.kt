/*
 * Turns a stream of scroll offsets into a button width held by the shared Animatable. Each emitted
 * offset is compared with the previous one kept in the FloatRef. The scaled change is subtracted
 * from the current width, clamped between DEFAULT_PADDING and DEFAULT_WIDTH, and snapped, so
 * scrolling forward narrows the button and scrolling back widens it.
 */
package com.telvonia.v2.plp.quickFilter.filtersorting

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import app.plp.filter.FilterDimensions.DEFAULT_HEIGHT
import app.plp.filter.FilterDimensions.DEFAULT_PADDING
import app.plp.filter.FilterDimensions.DEFAULT_WIDTH
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.flow.FlowCollector

class FlingOffsetCollector(
    val offset: Ref.FloatRef,
    val animatable: Animatable<Dp, AnimationVector1D>
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) = updateOffset(newOffset = value)
    suspend fun updateOffset(newOffset: Float) {
        val delta = newOffset - offset.element
        // When scrolling back, grow at least fast enough to reach full width by offset zero.
        val multiplier = if (delta < 0 && newOffset > 0f) {
            // If the width is 60 dp short of DEFAULT_WIDTH at offset 120, this term is 0.5, so
            // scrolling the remaining 120 px back restores the full 60 dp.
            max(
                (DEFAULT_WIDTH - animatable.value.value) / newOffset,
                DEFAULT_HEIGHT / 600f
            )
        } else {
            DEFAULT_HEIGHT / 600f
        }
        // A negative delta (scrolling back) adds width and a positive one removes it.
        val dpDelta = animatable.value.value.plus(-delta * multiplier)
        val targetDp = Dp(dpDelta)
        val coerceDp = Dp(DEFAULT_PADDING)
        val maxDp = Dp(DEFAULT_WIDTH)
        val coercedDp = targetDp.coerceIn(coerceDp, maxDp)
        // At offset zero or below, the button is always full width, whatever the delta.
        if (newOffset <= 0f) {
            animatable.snapTo(Dp(maxDp.value))
        } else {
            animatable.snapTo(Dp(coercedDp.value))
        }
        // Stored after snapping, so the next delta is measured from this offset.
        offset.element = newOffset
    }
}
