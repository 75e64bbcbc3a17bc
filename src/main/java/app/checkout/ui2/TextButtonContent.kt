/*
 * Casts its three untyped arguments to a ButtonScope, a d_2 and an Int flag. It then either
 * returns early, or loads a string resource and a theme text style and hands them to D_2.b
 * together with fixed placeholder arguments.
 */
package app.checkout.ui2

import androidx.compose.material.D_2
import androidx.compose.runtime.d_2
import app.coroutines.CoroutineEventHelper
import app.ui.compose.ButtonScope
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors

object TextButtonContent : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val buttonScope = p1 as ButtonScope
        val composer = p2 as d_2
        val i = (p3 as Number).toInt()
        // The early path needs bit 4 set and bit 0 clear, and composer.C() must also return true.
        // Flags 16 give 16 and can skip, while flags 17 give 17 and never skip.
        if ((i and 0x11) == 16 && composer.C()) {
            composer.O()
            return Unit
        }
        val text = CoroutineEventHelper.stringResource(2131952657, composer)
        composer.k(ThemeKeyColors.LocalThemeSettings) as MaterialThemeSettings
        val textStyle = MaterialThemeSettings.textStyle(composer)
        D_2.b(
            text,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            65534,
        )
        return Unit
    }
}
