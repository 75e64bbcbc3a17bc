package com.telvonia.v2.embroidery.ui.customize

import android.graphics.Color
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import com.huawei.hms.locationSdk.A_2
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback
import functions.VariantSelector
import graphics.ColorUtils
import graphics.GraphicsHelpers
import kotlin.collections.e_2
import app.checkout.rewards.ActionDispatcher
import modifiers.BorderModifiers
import runtime.ComposableContentSetter
import runtime.ComposeEmpty
import runtime.ComposeUtils
import androidx.compose.runtime.CompositionLocalMap
import semantics.RoleValue
import shapes.ShapeAllCorners
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.ColorScheme
import ui.font.ThemeKeyColors
import ui.AlignmentCompanion
import ui.ModifierCompanion
import uinode.UiNode

/**
 * Draws one color swatch for the lazy-list index it receives; the index picks the entry from
 * items.
 */
class EmbroideryColorPickerItemsDefault4(
    val items: List<EmbroideryColor>,
    val onColorSelected: Callback
) : VariantSelector {
    override fun invoke(tile: Any, uid: Any, noAction: Any, param1Int: Any): Any {
        val lazyItemScope = tile as b_2
        val number = (uid as Number).toInt()
        val composer = noAction as d_2
        val number1 = (param1Int as Number).toInt()
        // If the bits under mask 14 are empty, they are filled with 4 or 2 from composer.f on the
        // scope. For example, number1 = 0 with a true result gives 4.
        val orDefault = if (number1 and 14 == 0) (if (composer.f(lazyItemScope)) 4 else 2) or number1 else number1
        // The same applies to the index under mask 112, filled with 32 or 16. The skip test keeps
        // bits 731 and compares them with 146 (2+16+128).
        val changed = if (number1 and 112 == 0) orDefault or (if (composer.d(number)) 32 else 16) else orDefault
        // Skip when neither the item scope nor the index changed
        if (changed and 731 == 146 && composer.C()) {
            composer.O()
        } else {
            // Reads items directly, so an index past the end throws IndexOutOfBoundsException.
            val embroideryColor = items[number]
            composer.T(-544977497)
            val selected = embroideryColor.isSelected
            // Falls back to a default color when the hex code cannot be parsed
            val parsedColor = try {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; for example,
                // "#FF0000" gives opaque red.
                GraphicsHelpers.fromArgb(Color.parseColor(embroideryColor.hexCode))
            } catch (exception: Exception) {
                ColorUtils.defaultColor
            }
            val companion = ModifierCompanion.instance
            val f = 8f
            val shapedBorder = e_2.b(
                companion,
                ShapeDefaults.roundedCorners(f)
            )
            composer.T(-710304878)
            val rectangle = GraphicsHelpers.rectangle
            // Selected swatches get a 1-wide accent border on 8-radius corners and an accent fill
            // at 10% alpha. Unselected ones add nothing.
            val modifierCompanion = if (selected) {
                val theme = ThemeKeyColors.localColors
                androidx.compose.foundation.e_2.d(
                    BorderModifiers.border(
                        companion,
                        1f, (composer.k(theme) as ColorScheme).accent(),
                        ShapeDefaults.roundedCorners(f)
                    ),
                    ColorUtils.withAlpha((composer.k(theme) as ColorScheme).accent(), 0.1F),
                    rectangle
                )
            } else {
                companion
            }
            composer.r(false)
            // The shaped modifier comes first and the selection modifier is chained after it.
            val composeModifier0 = shapedBorder.then(modifierCompanion)
            val modifier = RoleValue(3)
            composer.T(-710283704)
            val callback = onColorSelected
            // Uses `or`, not `||`, so both composer.f checks always run. The dispatcher is rebuilt
            // only when one reports true or the slot is empty.
            val bool = composer.f(callback) or composer.f(embroideryColor)
            var object0 = composer.K()
            if (bool || object0 === ComposeEmpty.empty) {
                object0 = ActionDispatcher(6, callback, embroideryColor)
                composer.f0(object0)
            }
            val lambda = object0 as NoArgAction
            composer.r(false)
            val composeModifier2 = androidx.compose.foundation.layout.c_2.j(
                androidx.compose.foundation.e_2.g(composeModifier0, modifier, lambda, 3),
                6f
            )
            composer.T(733328855)
            val measurePolicy = androidx.compose.foundation.layout.f_2.c(AlignmentCompanion.topStart, false, composer)
            composer.T(-1323940314)
            val compoundKeyHash = composer.P_3
            val compositionLocalMap: CompositionLocalMap = composer.n()
            UiNode.companion.javaClass
            val nodeFactory: NoArgAction = androidx.compose.ui.node.d_2.b
            val content = androidx.compose.ui.layout.d_2.f(composeModifier2)
            composer.W()
            if (composer.O_3) composer.m(nodeFactory) else composer.i0()
            ComposeUtils.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            ComposeUtils.set(androidx.compose.ui.node.d_2.e, composer, compositionLocalMap)
            val setKeyHash: TwoArgCallback = androidx.compose.ui.node.d_2.i_2
            if (composer.O_3 || composer.K() != compoundKeyHash) A_2.x(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            A_2.y(0, content, ComposableContentSetter(composer), composer, 2058660585)
            // The inner swatch is 30 in size, circular, outlined at 0.5 in the outline color, and
            // filled with parsedColor.
            val swatch = androidx.compose.foundation.layout.r_2.g(companion, 30f)
            val outline = (composer.k(ThemeKeyColors.localColors) as ColorScheme).outline()
            val circle: ShapeAllCorners = ShapeDefaults.circle
            androidx.compose.foundation.layout.f_2.a(
                androidx.compose.foundation.e_2.d(
                    e_2.b(BorderModifiers.border(swatch, 0.5f, outline, circle), circle),
                    parsedColor,
                    rectangle
                ), composer, 0
            )
            composer.r(false)
            composer.r(true)
            composer.r(false)
            composer.r(false)
            composer.r(false)
        }
        return Unit
    }
}
