/*
 * Draws the embroidery more-options label as button content. It reads the localized string and
 * draws it through AppText with MaterialThemeSettings' text style.
 */
package compose

import androidx.compose.runtime.d_2
import button.ButtonScope
import resources.StringResources
import typography.AppText
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors

internal object EmbroideryButtonContent : (ButtonScope, d_2, Int) -> Unit {
    override fun invoke(
        scope: ButtonScope,
        composer: d_2,
        changed: Int
    ) {
        // If the changed bits masked with 0x51 equal 0x10 and composer.C() returns true, only
        // composer.O() runs and no text is drawn.
        if ((changed and 0x51) == 0x10 && composer.C()) {
            composer.O()
        } else {
            val text = StringResources.stringResource(R.string.embroidery_more_options, composer)
            composer.k(ThemeKeyColors.localTheme) as MaterialThemeSettings
            AppText.render(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialThemeSettings.textStyle(composer), composer, 0, 0, 65534
            )
        }
    }
}
