/*
 * Composable body that draws one text label from a string resource, using the theme's text color,
 * a 12 sp size, the theme font weight and the default font family.
 */
package app.order2

import androidx.compose.material.D_2
import androidx.compose.runtime.d_2
import functions.InflateFunction
import resources.CoroutineEventHelper
import text.TextAppearance
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import app.theme.DefaultTextStyles
import ui.ModifierCompanion
import app.ui.helpers3.ComposeHelpers

// Content of the button: a single styled text label
object ButtonContent : InflateFunction {

    override fun invoke(scope: Any?, receiver: Any?, flags: Any?): Any? {
        val composer = receiver as d_2
        val intVal = (flags as Number).toInt()
        // composer.C() is consulted only when the flags masked by 81 equal 16. Otherwise the label
        // is always emitted.
        if ((intVal and 81) == 16 && composer.C()) {
            composer.O()
        } else {
            // The text comes from a fixed string resource id instead of a parameter, so every use
            // of this object shows the same label.
            val text = CoroutineEventHelper.stringResource(2131952126, composer)
            composer.k(ThemeKeyColors.settings) as MaterialThemeSettings
            val aVar = TextAppearance(
                MaterialThemeSettings.colors(composer).textColor(),
                ComposeHelpers.toSp(12),
                MaterialThemeSettings.fontWeights(composer).weight,
                DefaultTextStyles.fontFamily, 16252892
            )
            D_2.b(text, androidx.compose.foundation.layout.c_2.l(
                ModifierCompanion.INSTANCE, 2f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, aVar, composer,
                48, 0, 65532
            )
        }
        return Unit
    }
}
