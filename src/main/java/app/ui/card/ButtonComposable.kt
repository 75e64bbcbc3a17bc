/*
 * Holds the arguments of one PaymentButton call and replays that call with the Composer it is
 * invoked with, so recomposition can run it again. The stored changed mask is ORed with 1 and
 * passed through updateChangedFlags before the call. The flags argument is cast to Int but is
 * otherwise unused, and the result is always UnitResult.
 */
package app.ui.card

import androidx.compose.runtime.Composer
import app.jalrinia.PaymentButton
import functions.NoArgAction
import functions.TwoArgCallback
import interaction.InteractionTracker
import modifier.ComposeModifier
import results.UnitResult
import runtime.ComposeUtils
import textstyle.TextAppearance

class ButtonComposable(
    val modifier: ComposeModifier, val enabled: Boolean, val text: String,
    val style: TextAppearance,
    val interactionSource: InteractionTracker,
    val onClick: NoArgAction,
    val content: TwoArgCallback,
    val changed: Int, val defaultMask: Int
) : TwoArgCallback {
    override fun invoke(composer: Any, flags: Any): Any {
        composer as Composer
        flags as Int

        PaymentButton(
    modifier,
        enabled,
        text,
        style,
        interactionSource,
        onClick,
        content,
        composer,
        ComposeUtils.updateChangedFlags(changed or 1),
        defaultMask
    )
        return UnitResult.INSTANCE
    }
}
