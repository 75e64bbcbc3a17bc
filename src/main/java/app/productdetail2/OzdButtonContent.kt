/*
 * Draws the content of a button row: a leading icon, the add-embroidery label and a trailing
 * image, with two equal flexible spacers arranging them. The icon, label and image each read the
 * content colour from the theme colour scheme every time the body runs.
 */
package app.productdetail2

import androidx.compose.runtime.Composer
import app.compose.ComposeHelpers
import app.compose.icon.XSmallSize
import app.helpers.TextHelpers
import com.bumptech.glide.d_2
import factories.ComposableFactoryHolderB
import factories.EmpbroideryIconHolder
import function.InflateFunction
import masterpass2.EventDispatcher
import layout.ButtonScope
import modifier.ModifierCompanion
import resources.CoroutineEventHelper
import androidx.compose.material3.ColorScheme
import ui.font.ThemeKeyColors

object OzdButtonContent : InflateFunction<ButtonScope> {
        /**
         * Called by Compose with the button's scope, and changed carries the caller's change
         * flags.
         */
        override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
            // Compose change flags: record whether the scope changed when the caller left it unknown
            val changed1 = if ((changed and 0x000e) == 0) changed or (if (composer.changed(scope))
                4
            else
                2) else changed
            // For example, changed 0 with the scope unchanged gives changed1 2, and 2 masked by
            // 0x5b differs from 0x12, so the body runs. Only a masked 0x12 while the composer is
            // skipping reuses the old output.
            if ((changed1 and 0x005b) != 0x0012 || !composer.skipping) {

                // Weight 1 here and at the second spacer splits the free width equally between
                // them.
                ComposeHelpers.addSpacer(ButtonScope.weight(scope, ModifierCompanion, 1f), composer)
                EventDispatcher.Image(
                    EmpbroideryIconHolder.icon,
                    XSmallSize,
                    null,
                    null,
                    (composer.consume(ThemeKeyColors.key) as ColorScheme).contentColor(),
                    composer,
                    48,
                    12,
                )
                // Passes only the scope's change bits, plus 0x30.
                d_2.b(scope, 8, composer, changed1 and 0x000e or 0x0030)
                // The label comes from the App_AddEmbroidery string resource, and the remaining
                // arguments are zero, null or false.
                TextHelpers.Text(
                    CoroutineEventHelper.stringResource(R.string.App_AddEmbroidery, composer),
                    null,
                    (composer.consume(ThemeKeyColors.key) as ColorScheme).contentColor(),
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
                    null,
                    composer,
                    0,
                    0,
                    131066
                )
                app.compose.ComposeHelpers.addSpacer(ButtonScope.weight(scope, ModifierCompanion, 1f), composer)
                EventDispatcher.Image(
                    ComposableFactoryHolderB.factory,
                    XSmallSize,
                    null,
                    null,
                    (composer.consume(ThemeKeyColors.key) as ColorScheme).contentColor(),
                    composer,
                    48,
                    12,
                )
            } else {
                // Keeps what was drawn before instead of rebuilding the row.
                composer.skipToGroupEnd()
            }
        }
    }
