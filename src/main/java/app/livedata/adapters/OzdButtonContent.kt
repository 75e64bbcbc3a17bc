/*
 * Draws a button's content in Compose: a small icon tinted from the theme's color scheme, followed
 * by the show-variant-store label in the theme's text style. It skips all drawing when the change
 * bits say nothing changed and the composer allows skipping.
 */
package app.livedata.adapters

import androidx.compose.runtime.Composer
import app.compose.button.ButtonScope
import app.compose.icon.XSmallSize
import app.compose.res.StringResources
import app.compose.size.IconSizes
import app.helpers.TextHelper
import ui.font.ColorScheme
import ui.font.MaterialThemeSettings
import app.ui.font.ThemeLocals
import com.bumptech.glide.d_2
import factories.IconFactory

internal object OzdButtonContent : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: ButtonScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller left the scope bits unset, the composer is asked instead: 0b0100 marks
        // buttonScope as changed and 0b0010 as unchanged.
        if ((changed and 0b1110) == 0) {
            dirty = changed or if (composer.changed(buttonScope)) 0b0100 else 0b0010
        }
        // For example, dirty = 0b10010 masks to 0b10010 and skips when skipping, while dirty =
        // 0b0100 masks to 0 and redraws.
        if ((dirty and 0b1011011) != 0b10010 || !composer.skipping) {
            val icon = IconFactory.getIcon()
            XSmallSize.icon(
                icon,
                IconSizes.XSMALL,
                null,
                null,
                (composer.consume(ThemeLocals.LocalColorScheme) as ColorScheme).iconTint(),
                composer,
                48, 12
            )
            d_2.b(buttonScope, 8, composer, dirty and 0b1110 or 0b110000)
            val label = StringResources.stringResource(R.string.label_show_variant_store, composer)
            composer.consume(ThemeLocals.LocalMaterialThemeSettings) as MaterialThemeSettings

            TextHelper.text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialThemeSettings.textStyle(composer),
                composer, 0, 0, 65534
            )
        } else composer.skipToGroupEnd()
    }
}
