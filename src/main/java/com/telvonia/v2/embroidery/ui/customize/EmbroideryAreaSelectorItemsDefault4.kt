package com.telvonia.v2.embroidery.ui.customize

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import border.BorderLine
import borders.BorderLines
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import composables.ComposableLambdas
import functions.Callback
import functions.NoArgAction
import functions.VariantSelector
import graphics.ColorUtils
import app.checkout.rewards.ActionDispatcher
import app.checkout.rewards.ComposeContentLambda
import app.ui.button.ButtonColors
import material.ButtonDefaults
import com.google.android.material.color.MaterialColors
import runtime.ComposeEmpty
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.ColorScheme
import ui.font.ThemeKeyColors
import ui.ModifierCompanion

/**
 * Draws one area button for the lazy-list index it receives; the index picks the entry from items.
 */
class EmbroideryAreaSelectorItemsDefault4(
    val items: List<EmbroideryArea>,
    val onAreaSelected: Callback
) : VariantSelector {
    override fun invoke(param1Object1: Any, param1Object2: Any, param1Object3: Any, param1Object4: Any): Any {
        val lazyItemScope = param1Object1 as b_2
        val number = (param1Object2 as Number).toInt()
        val composer = param1Object3 as d_2
        val number2 = (param1Object4 as Number).toInt()

        // If the bits under mask 14 in number2 are empty, they are filled with 4 or 2 from
        // composer.f on the scope. For example, number2 = 0 with a false result gives 2.
        val orDefault = if (number2 and 14 == 0) (if (composer.f(lazyItemScope)) 4 else 2) or number2 else number2
        // The same applies to the index under mask 112, filled with 32 or 16. The skip test keeps
        // bits 731 (1+2+8+16+64+128+512) and compares them with 146 (2+16+128).
        val changed = if (number2 and 112 == 0) orDefault or (if (composer.d(number)) 32 else 16) else orDefault
        // Skip when neither the item scope nor the index changed
        if (changed and 731 == 146 && composer.C()) {
            composer.O()
        } else {
            // Reads items directly, so an index past the end throws IndexOutOfBoundsException.
            val embroideryArea = items[number]
            composer.T(1818253766)
            val size = androidx.compose.foundation.layout.r_2.d(ModifierCompanion.instance, 32f)
            val shape0 = ShapeDefaults.roundedCorners(10f)
            val colors: ButtonColors
            // Selected areas fill with accent at 10% alpha. Unselected ones are transparent and
            // use the accent tint only as the second color.
            if (embroideryArea.isSelected) {
                composer.T(1818436076)
                val dimen = ButtonDefaults.defaultDimension
                val theme = ThemeKeyColors.localColors
                colors = ButtonDefaults.buttonColors(
                    ColorUtils.withAlpha((composer.k(theme) as ColorScheme).accent(), 0.1F),
                    (composer.k(theme) as ColorScheme).selectedContent(),
                    composer,
                    60
                )
                // Each composer.T on a path is closed by a composer.r(false) on the same path. An
                // early return between them would leave them unmatched.
                composer.r(false)
            } else {
                composer.T(1818702397)
                val dimen = ButtonDefaults.defaultDimension

                colors = ButtonDefaults.buttonColors(
                    ColorUtils.transparent,
                    ColorUtils.withAlpha((composer.k(ThemeKeyColors.localColors) as ColorScheme).accent(), 0.1F),
                    composer,
                    60
                )
                composer.r(false)
            }
            val border: BorderLine
            // Unselected areas get onSurface at 12% alpha at the default border width. Selected
            // ones get a solid accent border 0.5 wide.
            if (!embroideryArea.isSelected) {
                composer.T(1818993704)
                composer.T(-1650225597)
                border = BorderLines.of(
                    ColorUtils.withAlpha((composer.k(androidx.compose.material.g_2.a) as MaterialColors).onSurface(), 0.12F),
                    ButtonDefaults.borderWidth
                )
                composer.r(false)
                composer.r(false)
            } else {
                composer.T(1819077745)
                border = BorderLines.of((composer.k(ThemeKeyColors.localColors) as ColorScheme).accent(), 0.5f)
                composer.r(false)
            }
            composer.T(1998319269)
            val callback = onAreaSelected
            // Uses `or`, not `||`, so both composer.f checks always run.
            val bool = composer.f(callback) or composer.f(embroideryArea)
            var object0 = composer.K()
            // Builds a new ActionDispatcher only when a check reports true or the slot holds
            // ComposeEmpty.empty. Otherwise the stored instance is reused.
            if (bool || object0 === ComposeEmpty.empty) {
                object0 = ActionDispatcher(5, callback, embroideryArea)
                composer.f0(object0)
            }
            val lambda = object0 as NoArgAction
            composer.r(false)
            androidx.compose.material.f_2.a(
                lambda, size, false, null, shape0, border, colors, null,
                ComposableLambdas.create(
                    composer,
                    -342617285,
                    ComposeContentLambda(embroideryArea, 4)
                ), composer, 100663344
            )
            composer.r(false)
        }
        return Unit
    }
}
