/*
 * Builds a clickable modifier inside composition: it takes an incoming modifier and the composer,
 * fetches a stored interaction source or creates one, and passes it with onClick and enabled to
 * e_2.f. The returned modifier replaces the input one.
 */
package app.compose.modifiers

import A.InteractionSource
import Ik.InflateFunction
import Ik.NoArgAction
import O.ComposeEmpty
import Z.ComposeModifier
import androidx.compose.foundation.e_2
import androidx.compose.runtime.d_2
import w.RestCallHelper

/**
 * onClick and enabled are fixed when the factory is constructed. Each invoke applies them to
 * whatever modifier it receives.
 */
class ClickableModifierFactory(
    private val onClick: NoArgAction,
    private val enabled: Boolean,
) : InflateFunction<ComposeModifier, d_2, Int, ComposeModifier> {

    override fun invoke(
        mod: ComposeModifier,
        composer: d_2,
        @Suppress("UNUSED_PARAMETER") version: Int
    ): ComposeModifier {
        // The interaction source is remembered across recompositions and created only once
        val remembered = RestCallHelper.startGroupsAndGetRemembered(composer, 1202607982, 1380880146)
        // Comparing with ComposeEmpty.EMPTY tells a first pass, which has nothing stored yet, from
        // later passes that get the stored source back.
        val interactionSource = (
            if (remembered === ComposeEmpty.EMPTY) RestCallHelper.rememberInteractionSource(composer) else remembered
            ) as InteractionSource
        composer.r(false)
        // Clickable without indication, label and role
        val result = e_2.f(mod, interactionSource, null, enabled, null, onClick, 24)
        composer.r(false)
        return result
    }
}
