/*
 * Draws a small themed icon, a component from com.bumptech.glide.d_2.b and a text label in
 * buttonLabelStyle, taking scope, composer and change flags as untyped arguments and always
 * returning Unit.
 */
package app.cart

import factories.EmpbroideryIconHolder
import app.compose.icon.XSmallSize
import ui.font.ColorScheme
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import widgets.EventDispatcher

object CartButtonContent : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as B.w_2
        val composer = p2 as androidx.compose.runtime.d_2
        val changedFlags = (p3 as Number).toInt()
        // If bits 0xe of changedFlags are clear, 4 or 2 is ORed in depending on composer.f(scope),
        // so 0 becomes 4 or 2; any set bit there keeps the flags unchanged.
        val flags = if ((changedFlags and 0xe) == 0) {
            changedFlags or (if (composer.f(scope)) 4 else 2)
        } else {
            changedFlags
        }
        // Drawing is skipped only when the 0x5b mask gives exactly 18 and composer.C() is true;
        // flags of 2 or 4 never give 18.
        if ((flags and 0x5b) == 18 && composer.C()) {
            composer.O()
        } else {
            EventDispatcher.draw(
                EmpbroideryIconHolder.icon,
                XSmallSize,
                null,
                null,
                (composer.k(ThemeKeyColors.localColors) as ColorScheme).iconColor,
                composer,
                48,
                12
            )
            // Only the scope bits (flags and 0xe) are passed on, with 0x30 added, so flags 4 gives
            // 0x34.
            com.bumptech.glide.d_2.b(scope, 8, composer, flags and 0xe or 0x30)
            val text = a.a_2.l(2131952244, composer)
            composer.k(ThemeKeyColors.localTypography) as MaterialThemeSettings
            k9.a_2.a(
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
                MaterialThemeSettings.buttonLabelStyle(composer),
                composer,
                0,
                0,
                65534
            )
        }
        return Unit
    }
}
