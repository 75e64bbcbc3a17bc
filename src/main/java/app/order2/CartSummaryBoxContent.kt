/*
 * Draws a thin rounded track, a filled bar scaled by a fraction, and a circular marker moved along
 * the track by the same fraction. A cart icon is placed over them, and its picture depends on
 * whether the minimum purchase is met. The available width is the bounded maximum width converted
 * through the scope's density. The filled length and the marker offset both multiply that width by
 * the fraction. The marker is emitted as a hand-built layout node holding the icon, so the
 * composer calls around it must keep their order.
 */
package app.order2

import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.p
import androidx.compose.runtime.d_2
import com.huawei.hms.locationSdk.A_2
import functions.InflateFunction
import graphics.Colors
import graphics.Shapes
import helpers.HashCombiner
import painter.ImagePainter
import resources.PainterResources
import runtime.ComposeUtils
import runtime.ComposerUpdater
import scope.BoxConstraintsScope
import shape.ShapeDefaults
import ui.font.ColorScheme
import ui.font.ThemeKeyColors
import ui.AlignmentCompanion
import ui.ComposeModifier
import ui.ModifierCompanion
import unit.ConstraintsUtils

// Progress bar towards the cart threshold, with a cart icon marking the current position
class CartSummaryBoxContent(
    val fraction: Float,
    val requirementState: OrderRequirementViewState,
) : InflateFunction {

    override fun invoke(scope: Any?, receiver: Any?, flags: Any?): Any? {
        val boxWithConstraintsScope = scope as BoxConstraintsScope
        val composer = receiver as d_2
        var intVal = (flags as Number).toInt()
        // When the bits under mask 14 are all zero, 4 is added if composer.f(scope) returns true
        // and 2 otherwise. The check below then sees a value for the scope.
        if ((intVal and 14) == 0) {
            intVal = intVal or (if (composer.f(boxWithConstraintsScope)) 4 else 2)
        }

        // Example: flags of exactly 18 pass the mask-91 test, so composer.C() then decides whether
        // composer.O() runs in place of the drawing.
        if ((intVal and 91) == 18 && composer.C()) {
            composer.O()
        } else {
            // The track is 4 high with a corner radius of half that, 2. The marker is 24 wide.
            val gap = 4f
            val iconWidth = 24f

            val constraints = boxWithConstraintsScope.constraints
            val contentWidth: Float
            // With unbounded width, contentWidth is infinite. The filled width and marker offset
            // are then infinite for a positive fraction and NaN when the fraction is 0.
            if (ConstraintsUtils.hasBoundedWidth(constraints)) {
                val maxWidth = ConstraintsUtils.maxWidth(constraints)
                // maxWidth is converted through the scope's density, so contentWidth is in the
                // same units as gap and iconWidth.
                contentWidth = boxWithConstraintsScope.density.toDp(maxWidth)
            } else {
                contentWidth = Float.POSITIVE_INFINITY
            }

            val modPlaceholder1 = ModifierCompanion.INSTANCE

            // Full-width track
            var baseMod: ComposeModifier = r_2.d(r_2.a, gap)
            val halfGap = gap / 2

            baseMod = kotlin.collections.e_2.b(baseMod, ShapeDefaults.rounded(halfGap))
            baseMod = androidx.compose.foundation.e_2.d(
                    baseMod,
                    (composer.k(ThemeKeyColors.colors) as ColorScheme).trackColor(),
                    Shapes.rectangle
            )

            androidx.compose.foundation.layout.f_2.a(h_2.a.a(baseMod, AlignmentCompanion.centerStart), composer, 0)

            // Filled part, proportional to the fraction
            baseMod = r_2.d(modPlaceholder1, gap)
            // Filled width is contentWidth times fraction, so 300 × 0.5 gives 150. The fraction is
            // not clamped, so values outside 0..1 give a negative or overlong bar.
            baseMod = kotlin.collections.e_2.b(
                    r_2.j(baseMod, contentWidth * this.fraction),
                    ShapeDefaults.rounded(halfGap)
            )
            baseMod = androidx.compose.foundation.e_2.d(
                    baseMod,
                    (composer.k(ThemeKeyColors.colors) as ColorScheme).accentColor(),
                    Shapes.rectangle
            )

            androidx.compose.foundation.layout.f_2.a(h_2.a.a(baseMod, AlignmentCompanion.centerStart), composer, 0)

            // Round marker moved along the track
            baseMod = r_2.g(modPlaceholder1, iconWidth)
            // The offset uses contentWidth minus the marker width, so the marker stays on the
            // track. For example, width 300 at fraction 1 gives 276, putting its right edge at
            // 300.
            baseMod = androidx.compose.foundation.layout.c_2.h(
                    baseMod,
                    (contentWidth - iconWidth) * this.fraction,
                    0f
            )
            baseMod = h_2.a.a(baseMod, AlignmentCompanion.centerStart)
            baseMod = kotlin.collections.e_2.b(baseMod, ShapeDefaults.circle)
            baseMod = androidx.compose.foundation.e_2.d(
                    baseMod,
                    Colors.thumbColor,
                    Shapes.rectangle
            )

            composer.T(733328855)
            val measurePolicy = androidx.compose.foundation.layout.f_2.c(
                    AlignmentCompanion.center,
                    false,
                    composer
            )

            composer.T(-1323940314)
            val compoundKey = composer.P_3
            val density = composer.n()

            val constructor = androidx.compose.ui.node.d_2.b

            val measured = androidx.compose.ui.layout.d_2.f(baseMod)
            composer.W()

            // Whichever branch runs, the measure policy and then the density are set on the node
            // afterwards, in that order.
            if (composer.O_3) {
                composer.m(constructor)
            } else {
                composer.i0()
            }

            ComposeUtils.setValue(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            ComposeUtils.setValue(androidx.compose.ui.node.d_2.e, composer, density)

            val injector = androidx.compose.ui.node.d_2.i_2
            if (composer.O_3 || composer.K() != compoundKey) {
                A_2.x(compoundKey, composer, compoundKey, injector)
            }

            A_2.y(0, measured, ComposerUpdater(composer), composer, 2058660585)

            val requirementState = this.requirementState
            composer.T(-1354980551)
            val startIcon: ImagePainter
            // The first icon shows only while a market is selected and the cart is strictly below
            // the minimum. For example, 49.99 against 50 picks the first icon, while 50 against
            // 50, or no market selected, picks the second.
            if (requirementState.isMarketSelected
                    && requirementState.currentCartAmount < requirementState.minimumPurchaseAmount) {

                composer.T(570306996)
                startIcon = PainterResources.painterResource(2131231343, composer)
                composer.r(false)

            } else {
                composer.T(570308981)
                startIcon = PainterResources.painterResource(2131231216, composer)
                composer.r(false)
            }

            composer.r(false)

            // The icon uses the same accent color as the filled bar and is 16 in size, inside the
            // 24-wide marker.
            val tint = (composer.k(ThemeKeyColors.colors) as ColorScheme).accentColor()
            p.a(
                    startIcon,
                    "Cart",
                    r_2.g(modPlaceholder1, 16f),
                    tint,
                    composer,
                    440,
                    0
            )

            HashCombiner.endGroups(composer, false, true, false, false)
        }
        return Unit
    }
}
