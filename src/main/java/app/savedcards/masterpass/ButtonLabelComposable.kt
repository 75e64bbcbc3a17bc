/*
 * Singleton button content that draws the link label in the button label color and the bold theme
 * style, unless the flags and composer allow it to skip.
 */
package app.savedcards.masterpass

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import button.ButtonScope
import com.telvonia.v2.R
import graphics.ComposeColors
import resources.StringResources
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors

internal object ButtonLabelComposable : (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(scope: ButtonScope, composer: Composer, i: Int) {
        // It skips only when the bits masked by 0x51 equal exactly 0x10 and the composer is
        // skipping. For example, i = 0x10 can skip, but i = 0x11 or 0x50 always redraws.
        if ((i and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = StringResources.stringResource(R.string.link, composer),
                color = ComposeColors.buttonLabelColor,
                style = (composer.consume(ThemeKeyColors.localSettings) as MaterialThemeSettings).sBold(composer),
                composer = composer,
                changed = 384,
            )
        }
    }
}
