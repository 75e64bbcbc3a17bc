/*
 * Chooses the float animation spec for each InputPhase transition segment. The two transitions
 * involving the placeholder use short linear tweens, and every other transition uses a default
 * spring.
 */
package com.velvevex.common.v2.composedesign.core.inputfield.impl

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

// Quick fade when an empty field loses focus, delayed fade when the placeholder appears.
internal val PhaseAnimationSpec: @Composable Transition.Segment<InputPhase>.() -> FiniteAnimationSpec<Float> = {
    if (InputPhase.Focused isTransitioningTo InputPhase.UnfocusedEmpty) {
        // The 67 ms linear fade.
        tween(durationMillis = 67, easing = LinearEasing)
    } else if (InputPhase.UnfocusedEmpty isTransitioningTo InputPhase.Focused ||
        InputPhase.UnfocusedNotEmpty isTransitioningTo InputPhase.UnfocusedEmpty
    ) {
        // This 83 ms tween waits 67 ms, so it begins just as the quick fade would end; the whole
        // change takes 150 ms.
        tween(durationMillis = 83, delayMillis = 67, easing = LinearEasing)
    } else {
        // Covers the remaining transitions, such as Focused to UnfocusedNotEmpty.
        spring()
    }
}
