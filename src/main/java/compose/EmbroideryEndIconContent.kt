/*
 * Draws a circle-cancel image button whose click calls onClick with an empty string. Both variants
 * run the same steps and differ only in the integer passed to composer.T. The click value is cast
 * to () -> Unit before it reaches ImageButton. If the changed bits masked with 0x51 equal 0x10 and
 * composer.C() is true, only composer.O() runs.
 */
package compose

import androidx.compose.runtime.d_2
import app.ui.screen.ImageButtonComposable
import factories.CircleCancelIconHolder
import graphics.ColorValue
import runtime.ComposeEmpty

internal class EmbroideryEndIconContent(
    private val variant: Int,
    private val onClick: (String) -> Unit
) : (ImageButtonComposable, d_2, Int) -> Unit {
    override fun invoke(
        scope: ImageButtonComposable,
        composer: d_2,
        changed: Int
    ) {
        if ((changed and 0x51) != 0x10 || !composer.C()) {
            // Any variant other than 0 takes the else branch, so 1 and every other value behave
            // alike apart from the key given to composer.T.
            when (variant) {
                0 -> {
                    val icon = CircleCancelIconHolder.factory.value as ColorValue
                    composer.T(217873714)
                    val callbackChanged = composer.f(onClick)
                    var action = composer.K()
                    if (callbackChanged || action === ComposeEmpty.marker) {
                        // A new lambda is built only when composer.f(onClick) returns true or
                        // composer.K() gives ComposeEmpty.marker. Otherwise the value from
                        // composer.K() is used as the click action.
                        action = { onClick("") }
                        composer.f0(action)
                    }
                    // Each branch calls composer.r(false) once after its composer.T call and
                    // before drawing the button.
                    composer.r(false)
                    ImageButtonComposable.instance.ImageButton(
                        icon, null, action as () -> Unit, null, 0L, composer, 196608, 26
                    )
                }
                else -> {
                    val icon = CircleCancelIconHolder.factory.value as ColorValue
                    composer.T(-581757992)
                    val callbackChanged = composer.f(onClick)
                    var action = composer.K()
                    if (callbackChanged || action === ComposeEmpty.marker) {
                        action = { onClick("") }
                        composer.f0(action)
                    }
                    composer.r(false)
                    ImageButtonComposable.instance.ImageButton(
                        icon, null, action as () -> Unit, null, 0L, composer, 196608, 26
                    )
                }
            }
        } else {
            composer.O()
        }
    }
}
